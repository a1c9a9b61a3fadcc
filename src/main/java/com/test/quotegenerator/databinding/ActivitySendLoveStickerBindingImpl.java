/*
 * Binds the send-love-sticker layout to its view model: the constructor looks up six views,
 * executeBindings pushes state onto them, and mDirtyFlags records which parts need refreshing.
 * setViewModel and onFieldChange only set bits and request a rebind. executeBindings later takes
 * the bits under the object's lock and updates only the views whose inputs changed. The progress
 * bar follows the view model's isDataLoading observable, and the back image and the button forward
 * clicks to the view model through two reusable listener objects. A null view model hides the
 * progress bar and removes both click listeners.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.battlestickers.SendLoveStickerActivity;

// mDirtyFlags bits: isDataLoading 0x1, the view model 0x2, a full invalidate 0x4.
public class ActivitySendLoveStickerBindingImpl extends ActivitySendLoveStickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the id-only views are listed, in slots 4 and 5; slots 0 to 3 are read in the
        // constructor as the root layout and the three views that executeBindings updates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_quote, 4);
        sViewsWithIds.put(R.id.recycler_quotes, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final Button mboundView2;
    @NonNull
    private final ProgressBar mboundView3;
    // listeners
    @Nullable
    private OnClickListenerImpl mOnBackClickedListener;
    @Nullable
    private OnClickListenerImpl1 mAddTextClickedListener;

    public ActivitySendLoveStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array, which covers slots 0 to 5 as cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySendLoveStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves room for the single observable registered in
        // executeBindings under id 0; onFieldChange checks the same bound.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's tag is reset to null once the view is stored in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can be fetched from the root later.
        setRootTag(root);
        // Java runs field initializers before the constructor body, so this call replaces
        // mDirtyFlags' all-ones start value with the full-invalidate bit. The first
        // executeBindings then fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 passes every mask in executeBindings and any
            // other bit would add nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the moment any bit is set until executeBindings takes and clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false and leaves the binding unchanged; an object of another type
        // makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((SendLoveStickerActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SendLoveStickerActivity viewModel) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // view model; notifyPropertyChanged reports the viewModel property change to this
        // binding's listeners.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observable registered in executeBindings marks its own bit.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 1) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            // A fieldId other than BR._all, or a local id outside 0, returns false and sets no
            // bit.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives while the views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so both blocks use the same view model throughout the pass.
        SendLoveStickerActivity viewModel = mViewModel;

        // Mask 0x7 covers the observable, the view model and full invalidate. For example,
        // isDataLoading changing sets 0x1: 0x1 & 0x7 is non-zero, so the progress bar updates,
        // while 0x1 & 0x6 is zero, so the listener block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean isDataLoading = viewModel != null ? viewModel.isDataLoading : null;
            // Ties local id 0 to the current observable, so its later changes come back through
            // onFieldChange with that id and set bit 0x1.
            updateRegistration(0, isDataLoading);
            // A missing view model or observable counts as false, so the progress bar becomes GONE
            // rather than keeping its previous state.
            boolean isDataLoadingValue = isDataLoading != null && isDataLoading.get();
            this.mboundView3.setVisibility(isDataLoadingValue ? View.VISIBLE : View.GONE);
        }

        // The listeners depend only on the view model, so they are refreshed only for bit 0x2 or
        // 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            // The listener objects are created once and pointed at each new view model instead of
            // being rebuilt.
            if (mOnBackClickedListener == null) {
                mOnBackClickedListener = new OnClickListenerImpl();
            }
            if (mAddTextClickedListener == null) {
                mAddTextClickedListener = new OnClickListenerImpl1();
            }
            // Both views get the same view model, but each listener forwards to a different method
            // on it.
            this.mboundView1.setOnClickListener(mOnBackClickedListener.setValue(viewModel));
            this.mboundView2.setOnClickListener(mAddTextClickedListener.setValue(viewModel));
        }
    }

    // setValue returns null for a null view model, which clears the view's listener.
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SendLoveStickerActivity value;

        public OnClickListenerImpl setValue(SendLoveStickerActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // When the listener was attached by executeBindings, value is non-null, because
            // setValue returns this only for a non-null view model.
            value.onBackClicked(view);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private SendLoveStickerActivity value;

        public OnClickListenerImpl1 setValue(SendLoveStickerActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.addTextClicked(view);
        }
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
