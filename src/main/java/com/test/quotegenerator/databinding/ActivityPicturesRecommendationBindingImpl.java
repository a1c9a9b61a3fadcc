/*
 * Shows the picture-recommendation progress bar only while the RecyclerViewModel's isDataLoading
 * flag is true. A new view model sets bit 0x2, and a change in the observed flag sets bit 0x1.
 * Each of these then requests a rebind. executeBindings snapshots and clears all bits under the
 * lock, re-registers on the current flag and updates the bar, so the view always reflects the
 * latest view model.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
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
import com.test.quotegenerator.viewmodel.RecyclerViewModel;

// mDirtyFlags bits: isDataLoading 0x1, the view model 0x2, a full invalidate 0x4.
public class ActivityPicturesRecommendationBindingImpl extends ActivityPicturesRecommendationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 have no id entry; the ids below fill slots 2 to 4.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_quote, 3);
        sViewsWithIds.put(R.id.recycler_menu_items, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView1;

    public ActivityPicturesRecommendationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityPicturesRecommendationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, which executeBindings fills with isDataLoading.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[4]
            , (Toolbar) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called last, after all views are captured, so the first rebind finds every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-invalidate bit is needed, since mask 0x7 in executeBindings includes
            // it.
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
            // A value of another type throws ClassCastException; null is accepted and leads to the
            // bar being hidden.
            setViewModel((RecyclerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RecyclerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the new view model to property listeners before scheduling the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change on slot 0 counts; other slots or field ids return false and
        // leave the flags untouched.
        if (localFieldId == 0 && fieldId == BR._all) {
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
        RecyclerViewModel viewModel = mViewModel;

        // Any of bits 0x1, 0x2 or 0x4 enters; for example, setViewModel alone leaves 0x2, and 0x2
        // & 0x7 is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean isDataLoading = viewModel != null ? viewModel.isDataLoading : null;
            // Re-pointing the registration is what lets a later isDataLoading.set call reach
            // onFieldChange.
            updateRegistration(0, isDataLoading);
            boolean isDataLoadingValue = isDataLoading != null && isDataLoading.get();
            // With a null view model or field the value is false, so the bar is GONE.
            this.mboundView1.setVisibility(isDataLoadingValue ? View.VISIBLE : View.GONE);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
