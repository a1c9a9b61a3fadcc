/*
 * Binds the tutorial screen so that the view model's onBtnNextClicked handles taps on the next
 * button. setViewModel, directly or through setVariable, stores the model, marks it dirty and
 * schedules a rebind. executeBindings later takes and clears the flags under the lock and, if a
 * relevant bit is set, installs a reused OnClickListenerImpl carrying the current model. Only the
 * model and the listener's value change after construction.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.TutorialActivity;
import com.viewpagerindicator.CirclePageIndicator;

// mDirtyFlags bits: the view model 0x1, a full invalidate 0x2.
public class ActivityTutorialBindingImpl extends ActivityTutorialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // btnNext takes slot 1 yet has no entry here: as a view with a binding expression,
        // mapBindings finds it by its layout tag, which the constructor then clears.
        sViewsWithIds.put(R.id.vp_tutorial, 2);
        sViewsWithIds.put(R.id.vp_tutorial_indicator, 3);
        sViewsWithIds.put(R.id.tv_btn_next_hint, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mOnBtnNextClickedListener;

    public ActivityTutorialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityTutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (TextView) bindings[4]
            , (ViewPager) bindings[2]
            , (CirclePageIndicator) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Its binding tag is no longer needed once mapping is done, so it is cleared along with
        // the root's.
        this.btnNext.setTag(null);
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
        if (BR.viewModel == variableId) {
            setViewModel((TutorialActivity.TutorialViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable TutorialActivity.TutorialViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The rebind is scheduled, not run here, so several setter calls before it runs collapse
        // into one executeBindings pass.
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
            // Taking and zeroing the flags under one lock means a setViewModel that lands
            // mid-rebind sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TutorialActivity.TutorialViewModel viewModel = mViewModel;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // button is wired even with no model yet and receives a null listener.
        if ((dirtyFlags & 0x3L) != 0) {
            // Created once and reused; later rebinds only swap the model it points to.
            if (mOnBtnNextClickedListener == null) {
                mOnBtnNextClickedListener = new OnClickListenerImpl();
            }
            this.btnNext.setOnClickListener(mOnBtnNextClickedListener.setValue(viewModel));
        }
    }

    // setValue returns null for a null view model, which clears the view's listener.
    public static class OnClickListenerImpl implements View.OnClickListener {
        private TutorialActivity.TutorialViewModel value;

        public OnClickListenerImpl setValue(TutorialActivity.TutorialViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Attached only while value is non-null, so the call reaches the model most recently
            // passed to setValue.
            value.onBtnNextClicked(view);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
