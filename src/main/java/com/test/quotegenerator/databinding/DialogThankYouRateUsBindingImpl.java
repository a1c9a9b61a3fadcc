/*
 * Connects two buttons of the thank-you rate-us layout to ThankYouRateUsDialog: the first calls
 * onNoClicked and the second calls onOkClicked. Setting the view model marks bit 0x1,
 * invalidateAll sets 0x2, and both request a rebind. executeBindings then points two reusable
 * listeners at the current dialog, or detaches them from the buttons when the dialog is null.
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
import com.test.quotegenerator.dialog.ThankYouRateUsDialog;

// mDirtyFlags bits: the view model 0x1, a full invalidate 0x2.
public class DialogThankYouRateUsBindingImpl extends DialogThankYouRateUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, the root and both buttons reach slots 0 to 2 through their binding
        // tags, which gives the size of 3 below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @NonNull
    private final Button mboundView2;
    // listeners
    @Nullable
    private OnClickListenerImpl mOnNoClickedListener;
    @Nullable
    private OnClickListenerImpl1 mOnOkClickedListener;

    public DialogThankYouRateUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogThankYouRateUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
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
        // Any id other than BR.viewModel is refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((ThankYouRateUsDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ThankYouRateUsDialog viewModel) {
        // Storing the dialog before setting bit 0x1 under the lock means the pass that clears the
        // bit reads this dialog; observers are then notified and a rebind is scheduled.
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
            // Flags are read and zeroed in one locked step, so a change made during the pass sets
            // its bit again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so both listeners receive the same dialog.
        ThankYouRateUsDialog viewModel = mViewModel;

        // Either bit rebinds. Straight after construction the flags are 0x2, and 0x2 & 0x3 = 2, so
        // both buttons get their listeners cleared until a dialog is set.
        if ((dirtyFlags & 0x3L) != 0) {
            // Listeners are built on the first pass only; later passes just rebind their dialog.
            if (mOnNoClickedListener == null) {
                mOnNoClickedListener = new OnClickListenerImpl();
            }
            if (mOnOkClickedListener == null) {
                mOnOkClickedListener = new OnClickListenerImpl1();
            }
            this.mboundView1.setOnClickListener(mOnNoClickedListener.setValue(viewModel));
            this.mboundView2.setOnClickListener(mOnOkClickedListener.setValue(viewModel));
        }
    }

    // setValue returns null for a null view model, which clears the view's listener.
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Dialog the clicks go to; reset by setValue on each pass.
         */
        private ThankYouRateUsDialog value;

        public OnClickListenerImpl setValue(ThankYouRateUsDialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Reached from the button only after setValue returned this listener for a non-null
            // dialog, so value is set on that path.
            value.onNoClicked(view);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, forwarding the second button's clicks to onOkClicked.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ThankYouRateUsDialog value;

        public OnClickListenerImpl1 setValue(ThankYouRateUsDialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onOkClicked(view);
        }
    }

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
