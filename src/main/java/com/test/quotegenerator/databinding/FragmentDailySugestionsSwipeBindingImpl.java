/*
 * Keeps the empty-state text and the loading ProgressBar of the swipe layout in step with two
 * ObservableBoolean fields of DailySuggestionsSwipeFragment, isEmpty and isDataLoading.
 * setViewModel stores the fragment and sets bit 0x4. A change in either observable reaches
 * onFieldChange and sets 0x1 or 0x2, and invalidateAll sets 0x8. executeBindings then snapshots
 * the bits, re-reads and re-registers only the observables whose mask matches, and toggles
 * visibility of the matching view.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.fragments.tabs.DailySuggestionsSwipeFragment;

public class FragmentDailySugestionsSwipeBindingImpl extends FragmentDailySugestionsSwipeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 go to views looked up by id. Slots 1 and 2 are the text and progress views
        // found through their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.swipe_flind_adapter_view, 3);
        sViewsWithIds.put(R.id.like, 4);
        sViewsWithIds.put(R.id.dislike, 5);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ProgressBar mboundView2;

    public FragmentDailySugestionsSwipeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, tagged views 1 and 2, and id views 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentDailySugestionsSwipeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observer slot 0 for isEmpty and slot 1 for isDataLoading,
        // matching the indices used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (SwipeFlingAdapterView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 sits above the three change bits, and both view masks, 0xd and 0xe, include it,
            // so a full invalidation refreshes both views.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false. The cast throws
        // ClassCastException if the object is not a DailySuggestionsSwipeFragment.
        if (BR.viewModel == variableId) {
            setViewModel((DailySuggestionsSwipeFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DailySuggestionsSwipeFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the fragment reference itself as changed, so both observables are
            // fetched again from the new object on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the index passed to updateRegistration in executeBindings: 0 for
                // isEmpty, 1 for isDataLoading.
                return onChangeViewModelIsEmpty((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsDataLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsEmpty(ObservableBoolean ViewModelIsEmpty, int fieldId) {
        // Only BR._all, the id an ObservableBoolean reports when set, marks the bit. Returning
        // true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsDataLoading(ObservableBoolean ViewModelIsDataLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        DailySuggestionsSwipeFragment viewModel = mViewModel;
        ObservableBoolean viewModelIsEmpty = null;
        boolean viewModelIsEmptyGet = false;
        ObservableBoolean viewModelIsDataLoading = null;
        boolean viewModelIsDataLoadingGet = false;

        // 0xd is 0x1 | 0x4 | 0x8: isEmpty flipped, the fragment was replaced, or everything was
        // invalidated. For example, a change to isDataLoading alone gives dirtyFlags 0x2, and 0x2
        // & 0xd is 0, so this block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelIsEmpty = viewModel.isEmpty;
            }
            // Called even with null, so that the observer on a previous fragment's isEmpty is
            // dropped when the fragment is cleared or swapped.
            updateRegistration(0, viewModelIsEmpty);
            if (viewModelIsEmpty != null) {
                viewModelIsEmptyGet = viewModelIsEmpty.get();
            }
        }
        // 0xe is 0x2 | 0x4 | 0x8, the isDataLoading counterpart of the mask above.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                viewModelIsDataLoading = viewModel.isDataLoading;
            }
            updateRegistration(1, viewModelIsDataLoading);
            if (viewModelIsDataLoading != null) {
                viewModelIsDataLoadingGet = viewModelIsDataLoading.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With a null fragment or a null observable the value stays false, which gives GONE,
            // so the view takes no layout space.
            this.mboundView1.setVisibility(viewModelIsEmptyGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Uses the same 0xe mask as the fetch above, so the spinner is only touched when its
            // value was re-read.
            this.mboundView2.setVisibility(viewModelIsDataLoadingGet ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
