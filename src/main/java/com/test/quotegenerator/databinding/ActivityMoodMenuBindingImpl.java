/*
 * Concrete binding for the mood-menu screen, showing its progress bar while the view model's
 * isDataLoading flag is true and hiding it otherwise. A change to that flag, a new view model or a
 * full invalidation sets a bit in a dirty mask under a lock and requests a rebind. executeBindings
 * then snapshots and clears the mask, re-reads and re-registers the flag, and sets the progress
 * bar's visibility.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.MoodMenuActivity;

public class ActivityMoodMenuBindingImpl extends ActivityMoodMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar and recycler view are found by id into slots 2 and 3 of the 4-element
        // bindings array; slot 0 is the root layout and slot 1 the progress bar.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recycler_menu_items, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView1;

    public ActivityMoodMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMoodMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: the isDataLoading flag, registered as slot 0 in executeBindings.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (Toolbar) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The mask starts as all ones from its field initializer; invalidateAll replaces it with
        // 0x4 so the first pass sets the progress bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 loading flag changed, 0x2 view model replaced, 0x4 full rebind. All
                // three fall inside the 0x7 test mask, so any one of them re-runs the whole
                // binding.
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
        // Only the viewModel variable is known here; any other id stores nothing and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((MoodMenuActivity.MoodMenuChooseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MoodMenuActivity.MoodMenuChooseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view-model bit so the next pass re-reads isDataLoading from the new
            // instance; the notify and requestRebind calls tell property observers and schedule
            // that pass.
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
        // Only a BR._all notification marks the flag dirty and returns true so the base class
        // requests a rebind; other field ids are ignored.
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
        // Snapshotting and clearing under the lock lets a change that arrives during this pass set
        // fresh bits and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelIsDataLoading = null;
        int viewModelIsDataLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelIsDataLoadingGet = false;
        MoodMenuActivity.MoodMenuChooseViewModel viewModel = mViewModel;

        // Example: a view model whose flag is true gives View.VISIBLE; a null view model, a null
        // field or a false value gives View.GONE.
        if ((dirtyFlags & 0x7L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.isDataLoading
                        viewModelIsDataLoading = viewModel.isDataLoading;
                    }
                    // Points slot 0 at the observable just read, replacing any earlier one, so its
                    // later changes reach onFieldChange case 0.
                    updateRegistration(0, viewModelIsDataLoading);


                    if (viewModelIsDataLoading != null) {
                        // read ViewModel.isDataLoading.get()
                        viewModelIsDataLoadingGet = viewModelIsDataLoading.get();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelIsDataLoadingGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // val ViewModel.isDataLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsDataLoadingViewVISIBLEViewGONE = ((viewModelIsDataLoadingGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same 0x7 mask as the computation above, so the progress bar is updated
            // whenever its value was recomputed.
            this.mboundView1.setVisibility(viewModelIsDataLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
