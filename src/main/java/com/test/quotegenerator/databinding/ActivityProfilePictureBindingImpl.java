/*
 * Binds the profile layout to a ProfileActivity in three ways. The description text follows an
 * ObservableField<String>. The send-message button's visibility follows an ObservableBoolean. The
 * send-message and back views get click listeners that call back into the activity. Observable
 * changes arrive through onFieldChange and view model swaps through setViewModel; each sets bits
 * in mDirtyFlags under the lock and requests a rebind. executeBindings clears the bits and runs
 * only the blocks whose mask matches, so a description change leaves the button and the listeners
 * alone.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.social.ProfileActivity;

// mDirtyFlags bits: description 0x1, isSendMessage 0x2, the view model 0x4, a full invalidate 0x8.
public class ActivityProfilePictureBindingImpl extends ActivityProfilePictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 have no id entry; the ids below fill slots 4 to 9.
        sViewsWithIds.put(R.id.iv_profile_picture, 4);
        sViewsWithIds.put(R.id.tv_user_name, 5);
        sViewsWithIds.put(R.id.iv_profile_animal, 6);
        sViewsWithIds.put(R.id.iv_profile_landscape, 7);
        sViewsWithIds.put(R.id.iv_profile_flower, 8);
        sViewsWithIds.put(R.id.container_questions, 9);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final Button mboundView2;
    @NonNull
    private final ImageView mboundView3;
    // listeners
    @Nullable
    private OnClickListenerImpl mOnSendMessageClickedListener;
    @Nullable
    private OnClickListenerImpl1 mOnBackClickedListener;

    public ActivityProfilePictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 covers slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityProfilePictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for description and 1 for isSendMessage.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvDescription is slot 1 and is both a public field and a bound view, so its tag is
        // cleared like those of the private views.
        this.tvDescription.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is in every mask used by executeBindings, so every block runs on the next
            // rebind.
            mDirtyFlags = 0x8L;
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
            // A value of another type throws ClassCastException; null is accepted.
            setViewModel((ProfileActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ProfileActivity viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 appears in all three masks, so a new view model refreshes the text, the
            // visibility and both listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observable registered in executeBindings marks its own bit.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 2) {
            synchronized(this) {
                // Slot 0 sets 0x1 and slot 1 sets 0x2; the bound check keeps any other slot from
                // reaching the view model bit 0x4.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileActivity viewModel = mViewModel;

        // Mask 0xd is description, view model and full invalidate; for example, an
        // isSendMessage-only change (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> description = viewModel != null ? viewModel.description : null;
            updateRegistration(0, description);
            // A null view model or null field sets the text to null instead of keeping the old
            // text.
            String descriptionValue = description != null ? description.get() : null;
            this.tvDescription.setText(descriptionValue);
        }

        if ((dirtyFlags & 0xeL) != 0) {
            ObservableBoolean isSendMessage = viewModel != null ? viewModel.isSendMessage : null;
            updateRegistration(1, isSendMessage);
            // False when either the view model or the field is null, which hides the button.
            boolean isSendMessageValue = isSendMessage != null && isSendMessage.get();
            this.mboundView2.setVisibility(isSendMessageValue ? View.VISIBLE : View.GONE);
        }

        // Mask 0xc leaves out both observable bits, so the listeners are re-pointed only on a view
        // model change or a full invalidate.
        if ((dirtyFlags & 0xcL) != 0) {
            // Listener objects are created once and reused; later rebinds only update their
            // target.
            if (mOnSendMessageClickedListener == null) {
                mOnSendMessageClickedListener = new OnClickListenerImpl();
            }
            if (mOnBackClickedListener == null) {
                mOnBackClickedListener = new OnClickListenerImpl1();
            }
            this.mboundView2.setOnClickListener(mOnSendMessageClickedListener.setValue(viewModel));
            this.mboundView3.setOnClickListener(mOnBackClickedListener.setValue(viewModel));
        }
    }

    // setValue returns null for a null view model, which clears the view's listener.
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ProfileActivity value;

        public OnClickListenerImpl setValue(ProfileActivity value) {
            // Stores the target before returning, so onClick always uses the latest view model.
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the click, with the clicked view, to onSendMessageClicked on the stored
            // activity.
            value.onSendMessageClicked(view);
        }
    }

    /**
     * Follows the same pattern as OnClickListenerImpl but forwards clicks to onBackClicked; its
     * setValue likewise returns null for a null activity, so the back view loses its listener.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ProfileActivity value;

        public OnClickListenerImpl1 setValue(ProfileActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Passes the clicked view on to onBackClicked.
            value.onBackClicked(view);
        }
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
