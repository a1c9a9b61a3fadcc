/*
 * Keeps a fragment layout in step with a RecyclerViewModel: a progress bar shown while data loads,
 * a LinearLayout shown after a failed load, and a TextView carrying the error text. Setting the
 * view model, or a change in one of its three observables, sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * bits are set. Bits 0x1, 0x2 and 0x4 stand for isDataLoading, isLoadFailed and errorText, 0x8 for
 * the view model itself and 0x10 for a full refresh, and every read or write of the flags happens
 * under the object's lock.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;

public class FragmentRecyclerViewBindingImpl extends FragmentRecyclerViewBinding {

    /**
     * No layouts are included, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and stored at fixed
        // slots of the bindings array: the RecyclerView at 4 and the retry Button at 5, which the
        // superclass constructor receives.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_menu_items, 4);
        sViewsWithIds.put(R.id.btn_retry, 5);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Slots 0 to 3 hold the root FrameLayout and the three views whose visibility or text the view
     * model drives.
     */
    @NonNull
    private final ProgressBar mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;

    public FragmentRecyclerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: the four tagged views plus the two id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentRecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding watches, matching local field ids 0
        // to 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (Button) bindings[5]
            , (RecyclerView) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Each bound view was located through its tag, which is cleared once the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The first pass must fill every view, so the full-refresh bit is set before any view
        // model exists; with a null view model that pass hides both the progress bar and the error
        // layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing replaces any single-field bits already pending, since
            // 0x10 alone passes every mask in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a field change that is not yet bound, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false and
        // leaves the binding untouched.
        if (BR.viewModel == variableId) {
            setViewModel((RecyclerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecyclerViewModel ViewModel) {
        // The field is written before the dirty bit so the next executeBindings reads the new
        // model; bit 0x8 makes all three observables be re-read and re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration, so the cast here must match
        // the type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDataLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoadFailed((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelErrorText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsDataLoading(ObservableBoolean ViewModelIsDataLoading, int fieldId) {
        // Only a whole-value notification marks the view dirty; any other field id returns false
        // and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoadFailed(ObservableBoolean ViewModelIsLoadFailed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelErrorText(ObservableField<String> ViewModelErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerViewModel viewModel = mViewModel;
        ObservableBoolean viewModelIsDataLoading = null;
        boolean viewModelIsDataLoadingGet = false;
        ObservableBoolean viewModelIsLoadFailed = null;
        boolean viewModelIsLoadFailedGet = false;
        ObservableField<String> viewModelErrorText = null;
        String viewModelErrorTextGet = null;

        // Mask 0x19 is the isDataLoading bit plus the view-model and full-refresh bits; for
        // example a change to isLoadFailed alone leaves flags at 0x2, which passes only the 0x1a
        // tests, so only the error layout is touched.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                viewModelIsDataLoading = viewModel.isDataLoading;
            }
            // Registering slot 0 on every pass moves the listener to the current model's
            // observable; a null model passes null here and the default false is kept.
            updateRegistration(0, viewModelIsDataLoading);
            if (viewModelIsDataLoading != null) {
                viewModelIsDataLoadingGet = viewModelIsDataLoading.get();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                viewModelIsLoadFailed = viewModel.isLoadFailed;
            }
            updateRegistration(1, viewModelIsLoadFailed);
            if (viewModelIsLoadFailed != null) {
                viewModelIsLoadFailedGet = viewModelIsLoadFailed.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                viewModelErrorText = viewModel.errorText;
            }
            updateRegistration(2, viewModelErrorText);
            if (viewModelErrorText != null) {
                viewModelErrorTextGet = viewModelErrorText.get();
            }
        }
        // Visibility uses GONE rather than INVISIBLE, so a hidden progress bar or error layout
        // takes no space.
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView1.setVisibility(viewModelIsDataLoadingGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView2.setVisibility(viewModelIsLoadFailedGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A null view model or null error text leaves viewModelErrorTextGet null, and that
            // null is what the TextView receives.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelErrorTextGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
