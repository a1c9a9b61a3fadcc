/*
 * Binds the sticker layout to a StickerPalsFragment whose two ObservableBoolean fields drive view
 * visibility. Setting the fragment, or a change to either boolean, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits, re-reads only the affected
 * booleans, moves the listeners onto them and shows or hides the views. The bits are 0x1 for
 * isEnabled changed, 0x2 for isDataLoading changed, 0x4 for fragment replaced and 0x8 for a full
 * invalidate.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.test.quotegenerator.fragments.tabs.StickerPalsFragment;

public class FragmentStickerPalsBindingImpl extends FragmentStickerPalsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no expression are found by id, and each value is the view's slot in the array
        // mapBindings returns: slots 4 to 6, after the tagged views at 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_filter, 4);
        sViewsWithIds.put(R.id.recycler_menu_items, 5);
        sViewsWithIds.put(R.id.btn_send_sticker, 6);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final ProgressBar mboundView3;

    public FragmentStickerPalsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: 0 is the root frame, 1 and 2 are the two toggled layouts, 3
        // is the progress bar, and 4 to 6 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentStickerPalsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: 0 for isEnabled and 1 for isDataLoading, matching
        // the ids used in onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
            , (Button) bindings[4]
            , (Button) bindings[6]
            , (RecyclerView) bindings[5]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets every visibility even before a
        // fragment is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x8 alone matches both masks in executeBindings, so every
            // view is refreshed.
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
        if (BR.viewModel == variableId) {
            setViewModel((StickerPalsFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StickerPalsFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks 0xd and 0xe, so a new fragment re-reads both booleans and moves
            // both listeners onto its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsDataLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsEnabled(ObservableBoolean ViewModelIsEnabled, int fieldId) {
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
            // Snapshot and clear under the lock, so a change that arrives during binding sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StickerPalsFragment viewModel = mViewModel;
        ObservableBoolean viewModelIsEnabled = null;
        boolean viewModelIsEnabledGet = false;
        ObservableBoolean viewModelIsDataLoading = null;
        boolean viewModelIsDataLoadingGet = false;

        // 0xd is 0x1|0x4|0x8: isEnabled changed, fragment replaced, or full invalidate. For
        // example, if only isDataLoading fired, dirtyFlags is 0x2; 0x2&0xd is 0, so this block is
        // skipped while the 0xe block runs.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelIsEnabled = viewModel.isEnabled;
            }
            // Moves the slot-0 listener to the current field. With a null fragment it passes null,
            // dropping the old listener, and the value stays false.
            updateRegistration(0, viewModelIsEnabled);
            if (viewModelIsEnabled != null) {
                viewModelIsEnabledGet = viewModelIsEnabled.get();
            }
        }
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
            // Exactly one of the two layouts is visible: mboundView1 when isEnabled is true,
            // mboundView2 otherwise, including when no fragment is set.
            this.mboundView1.setVisibility(viewModelIsEnabledGet ? View.VISIBLE : View.GONE);
            this.mboundView2.setVisibility(!viewModelIsEnabledGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView3.setVisibility(viewModelIsDataLoadingGet ? View.VISIBLE : View.GONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
