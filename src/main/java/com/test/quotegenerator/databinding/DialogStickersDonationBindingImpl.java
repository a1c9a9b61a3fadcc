/*
 * Connects the stickers donation layout's single button to StickersDonationsDialog.onCloseClicked.
 * Setting the view model marks bit 0x1 and invalidateAll sets 0x2; either one requests a rebind.
 * executeBindings then points one reusable listener at the current dialog, or detaches it when the
 * dialog is null.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.dialog.StickersDonationsDialog;

// mDirtyFlags bits: the view model 0x1, a full invalidate 0x2.
public class DialogStickersDonationBindingImpl extends DialogStickersDonationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table: mapBindings places the root and the button in slots 0 and 1 by their
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    // listeners
    @Nullable
    private OnClickListenerImpl mOnCloseClickedListener;

    public DialogStickersDonationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogStickersDonationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange never has work to do.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((StickersDonationsDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable StickersDonationsDialog viewModel) {
        // The dialog is stored before bit 0x1 is set under the lock, so the pass that clears the
        // bit reads the new dialog; observers then hear of the change and a rebind is scheduled.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are swapped to 0 in one locked step, so a view model set during this pass
            // marks the bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StickersDonationsDialog viewModel = mViewModel;

        // Either bit triggers rebinding; for example, flags of 0x1 after setViewModel give 0x1 &
        // 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {
            // Created on the first pass and then reused, with only its dialog swapped.
            if (mOnCloseClickedListener == null) {
                mOnCloseClickedListener = new OnClickListenerImpl();
            }
            this.mboundView1.setOnClickListener(mOnCloseClickedListener.setValue(viewModel));
        }
    }

    // setValue returns null for a null view model, which clears the view's listener.
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Dialog receiving the clicks; updated on each pass through setValue.
         */
        private StickersDonationsDialog value;

        public OnClickListenerImpl setValue(StickersDonationsDialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The button carries this listener only after setValue returned it for a non-null
            // dialog, so value is set when a click arrives this way.
            value.onCloseClicked(view);
        }
    }

    /**
     * All bits set until the constructor's invalidateAll leaves 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
