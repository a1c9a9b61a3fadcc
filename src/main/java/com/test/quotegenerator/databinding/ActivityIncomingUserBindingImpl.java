/*
 * Binds an incoming-user screen layout to a GuessUserActivity used as view model. The constructor
 * maps nine views into fields and marks everything dirty. setViewModel and changes to the model's
 * isDataLoading observable set bits in mDirtyFlags and request a rebind, and executeBindings
 * consumes those bits. It shows or hides the progress bar and attaches two click listeners that
 * forward to onUserClicked and onBotClicked. Every read and write of mDirtyFlags takes the
 * instance lock.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.battlestickers.GuessUserActivity;

// mDirtyFlags bits: isDataLoading 0x1, the view model 0x2, a full invalidate 0x4.
public class ActivityIncomingUserBindingImpl extends ActivityIncomingUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 3 of the array that mapBindings fills hold the views that carry bindings, so
        // these plain id lookups start at slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.iv_sender_profile, 5);
        sViewsWithIds.put(R.id.tv_sender_name, 6);
        sViewsWithIds.put(R.id.iv_message, 7);
        sViewsWithIds.put(R.id.tv_message, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @NonNull
    private final Button mboundView2;
    @NonNull
    private final ProgressBar mboundView3;
    // listeners
    @Nullable
    private OnClickListenerImpl mOnUserClickedListener;
    @Nullable
    private OnClickListenerImpl1 mOnBotClickedListener;

    public ActivityIncomingUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: four bound views in slots 0 to 3 plus five id-mapped views in slots
        // 4 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityIncomingUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one registration slot, used for isDataLoading in executeBindings. The
        // views passed up are picked by slot; for example, slot 7 is R.id.iv_message and slot 5 is
        // R.id.iv_sender_profile.
        super(bindingComponent, root, 1
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (Toolbar) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough because every mask in executeBindings
            // includes 0x4, so pending bits 0x1 or 0x2 would change nothing.
            mDirtyFlags = 0x4L;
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
            setViewModel((GuessUserActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable GuessUserActivity viewModel) {
        // The model is stored before bit 0x2 is set, so a pass that sees the bit reads the new
        // model. Both masks include 0x2, so a new model re-registers the observable and retargets
        // both listeners.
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
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that lands while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GuessUserActivity viewModel = mViewModel;

        // 0x7 covers every bit, so the progress bar is refreshed on any change. A lone
        // isDataLoading toggle gives 0x1, which passes here but skips the listener block below.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean isDataLoading = viewModel != null ? viewModel.isDataLoading : null;
            updateRegistration(0, isDataLoading);
            // A null model or observable counts as not loading, which hides the bar with GONE.
            boolean isDataLoadingValue = isDataLoading != null && isDataLoading.get();
            this.mboundView3.setVisibility(isDataLoadingValue ? View.VISIBLE : View.GONE);
        }

        // 0x6 is the model bit 0x2 plus the full-invalidate bit 0x4, because the listener targets
        // depend only on which model is set.
        if ((dirtyFlags & 0x6L) != 0) {
            if (mOnUserClickedListener == null) {
                mOnUserClickedListener = new OnClickListenerImpl();
            }
            if (mOnBotClickedListener == null) {
                mOnBotClickedListener = new OnClickListenerImpl1();
            }
            this.mboundView1.setOnClickListener(mOnUserClickedListener.setValue(viewModel));
            this.mboundView2.setOnClickListener(mOnBotClickedListener.setValue(viewModel));
        }
    }

    // setValue returns null for a null view model, which clears the view's listener.
    public static class OnClickListenerImpl implements View.OnClickListener {
        private GuessUserActivity value;

        public OnClickListenerImpl setValue(GuessUserActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onUserClicked(view);
        }
    }

    /**
     * Same holder scheme as OnClickListenerImpl, attached to the button in slot 2 instead of slot
     * 1.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private GuessUserActivity value;

        public OnClickListenerImpl1 setValue(GuessUserActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onBotClicked(view);
        }
    }

    /**
     * The constructor's invalidateAll overwrites this all-ones start value with 0x4 before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
