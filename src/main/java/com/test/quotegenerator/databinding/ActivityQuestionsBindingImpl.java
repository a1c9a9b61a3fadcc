/*
 * Binds the questions layout to a QuestionsActivity. A container's visibility follows the
 * activity's isQuestionsAnswered ObservableBoolean, and a button's clicks go to closeClicked. An
 * answered-state change sets bit 0x1 and a new view model sets 0x2; both request a rebind.
 * executeBindings clears the bits under the lock and runs the visibility block on any bit, but
 * re-points the click listener only on a view model change or a full invalidate.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.mbti.QuestionsActivity;

// mDirtyFlags bits: isQuestionsAnswered 0x1, the view model 0x2, a full invalidate 0x4.
public class ActivityQuestionsBindingImpl extends ActivityQuestionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2, the container driven by isQuestionsAnswered and the button wired to
        // closeClicked, have no id entry; the ids below fill slots 3 to 5.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.vp_items, 4);
        sViewsWithIds.put(R.id.btn_skip, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final Button mboundView2;
    // listeners
    @Nullable
    private OnClickListenerImpl mCloseClickedListener;

    public ActivityQuestionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityQuestionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, for isQuestionsAnswered.
        super(bindingComponent, root, 1
            , (Button) bindings[5]
            , (Toolbar) bindings[3]
            , (ViewPager) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Called after every view field is captured, so the first rebind can set the container's
        // visibility and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is in both masks used by executeBindings, so both blocks run next time.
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
            // A value of another type throws ClassCastException; null hides the container and
            // removes the close listener.
            setViewModel((QuestionsActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable QuestionsActivity viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 is in both masks, so a new view model refreshes the visibility and the
            // listener.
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
                // Slot 0 sets 0x1, so isQuestionsAnswered.set(true) marks 0x1 and the next rebind
                // shows the container.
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
        QuestionsActivity viewModel = mViewModel;

        // Mask 0x7 covers all three bits, so any pending change re-reads the flag.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean isQuestionsAnswered = viewModel != null ? viewModel.isQuestionsAnswered : null;
            // Moves the slot 0 listener onto the current observable; null leaves nothing
            // registered.
            updateRegistration(0, isQuestionsAnswered);
            boolean isQuestionsAnsweredValue = isQuestionsAnswered != null && isQuestionsAnswered.get();
            // A null view model or field counts as false, so the container is GONE.
            this.mboundView1.setVisibility(isQuestionsAnsweredValue ? View.VISIBLE : View.GONE);
        }

        // Mask 0x6 excludes 0x1, so answering questions does not re-point the close listener.
        if ((dirtyFlags & 0x6L) != 0) {
            // Created once and reused; later rebinds only change its target.
            if (mCloseClickedListener == null) {
                mCloseClickedListener = new OnClickListenerImpl();
            }
            this.mboundView2.setOnClickListener(mCloseClickedListener.setValue(viewModel));
        }
    }

    // setValue returns null for a null view model, which clears the view's listener.
    public static class OnClickListenerImpl implements View.OnClickListener {
        private QuestionsActivity value;

        public OnClickListenerImpl setValue(QuestionsActivity value) {
            // Stores the target before returning, so a click always reaches the latest activity.
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the click, with the clicked view, to closeClicked.
            value.closeClicked(view);
        }
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first rebind clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
