/*
 * Shows or hides the promo layout's ProgressBar according to the isDataLoading ObservableBoolean
 * of a PromoFragment. setViewModel sets bit 0x2, a change to the observable sets 0x1 through
 * onFieldChange, and invalidateAll sets 0x4. executeBindings clears the word, re-fetches and
 * re-registers the observable, and applies its value to the bar in slot 1.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.fragments.tabs.PromoFragment;

public class FragmentPromoBindingImpl extends FragmentPromoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are id views passed to the base class. Slot 1 is the ProgressBar, found
        // through its binding tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_promo, 2);
        sViewsWithIds.put(R.id.iv_promo, 3);
        sViewsWithIds.put(R.id.btn_try_me, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView1;

    public FragmentPromoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentPromoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: observer slot 0 holds isDataLoading.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-invalidation bit, covered by the 0x7 mask in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and other ids return false. The cast throws if the object
        // is not a PromoFragment.
        if (BR.viewModel == variableId) {
            setViewModel((PromoFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PromoFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch and observe the new fragment's isDataLoading.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDataLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsDataLoading(ObservableBoolean ViewModelIsDataLoading, int fieldId) {
        // Only BR._all, the id ObservableBoolean reports on set, marks the bit, and returning true
        // asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        PromoFragment viewModel = mViewModel;
        ObservableBoolean viewModelIsDataLoading = null;
        boolean viewModelIsDataLoadingGet = false;

        // 0x7 covers all three bits, so any change refreshes the spinner. For example, setting
        // isDataLoading to true gives dirtyFlags 0x1, 0x1 & 0x7 is nonzero, and the bar becomes
        // VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelIsDataLoading = viewModel.isDataLoading;
            }
            // Passing null when the fragment is null removes the observer from the previous
            // fragment's field.
            updateRegistration(0, viewModelIsDataLoading);
            if (viewModelIsDataLoading != null) {
                viewModelIsDataLoadingGet = viewModelIsDataLoading.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The value defaults to false, so a missing fragment or field hides the bar with GONE.
            this.mboundView1.setVisibility(viewModelIsDataLoadingGet ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
