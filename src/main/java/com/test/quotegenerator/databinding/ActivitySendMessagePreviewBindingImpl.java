/*
 * Binds the send-message-preview layout to its view model, and the only thing it binds is the
 * click handler on one image view. setViewModel sets bit 0x1 and requests a rebind.
 * executeBindings takes the bits under the lock and, for the view-model or full-invalidate bit,
 * points a single reusable listener at the current view model. The other four views are only
 * looked up by id and exposed through the base class fields. With no observables to watch, the
 * local field count is 0 and onFieldChange ignores every notification.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.social.SendMessagePreviewActivity;

// mDirtyFlags bits: the view model 0x1, a full invalidate 0x2.
public class ActivitySendMessagePreviewBindingImpl extends ActivitySendMessagePreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 are the id-only views; slot 0 is the root layout and slot 1 the image view
        // that gets the back listener.
        sViewsWithIds.put(R.id.iv_profile_picture, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.iv_preview, 4);
        sViewsWithIds.put(R.id.btn_send, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // listeners
    @Nullable
    private OnClickListenerImpl mOnBackClickedListener;

    public ActivitySendMessagePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySendMessagePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order: button from
        // slot 5, preview 4, profile picture 2, user name 3. A swap between the two ImageViews
        // would still compile. The local field count of 0 means no observable is ever registered.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first pass attaches the listener.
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
        if (BR.viewModel == variableId) {
            // An object of another type makes the cast throw ClassCastException.
            setViewModel((SendMessagePreviewActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SendMessagePreviewActivity viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as an observable, so there is no change to record.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together keeps a concurrent setViewModel's bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SendMessagePreviewActivity viewModel = mViewModel;

        // Mask 0x3 is the view-model bit plus full invalidate, which are all the bits this class
        // sets, so any pending bit runs this block.
        if ((dirtyFlags & 0x3L) != 0) {
            if (mOnBackClickedListener == null) {
                mOnBackClickedListener = new OnClickListenerImpl();
            }
            // With a null view model, setValue returns null and the image view's listener is
            // cleared.
            this.mboundView1.setOnClickListener(mOnBackClickedListener.setValue(viewModel));
        }
    }

    // setValue returns null for a null view model, which clears the view's listener.
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SendMessagePreviewActivity value;

        public OnClickListenerImpl setValue(SendMessagePreviewActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // value is non-null whenever executeBindings attached this listener.
            value.onBackClicked(view);
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
