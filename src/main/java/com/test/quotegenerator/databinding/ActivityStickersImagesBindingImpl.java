/*
 * Binds the sticker images layout to a StickersImagesActivity acting as view model, and shows the
 * ProgressBar only while that model's isDataLoading flag is true. setViewModel and changes to the
 * observed flag each set a bit in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock, registers a listener on the current model's flag, and sets
 * the bar's visibility. The root LinearLayout and the ProgressBar have no ids, so they are kept in
 * private fields here rather than in the base class.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.test.quotegenerator.activities.stickers.StickersImagesActivity;

// mDirtyFlags bits: isDataLoading 0x1, the view model 0x2, a full invalidate 0x4.
public class ActivityStickersImagesBindingImpl extends ActivityStickersImagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 belong to the views with ids. Slot 0 is the root and slot 1 is the
        // ProgressBar, which mapBindings fills from the layout's own markers.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btn_2x2, 3);
        sViewsWithIds.put(R.id.btn_3x3, 4);
        sViewsWithIds.put(R.id.btn_gif_preview, 5);
        sViewsWithIds.put(R.id.btn_gif_search, 6);
        sViewsWithIds.put(R.id.recycler_menu_items, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView1;

    public ActivityStickersImagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the ProgressBar and six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityStickersImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 reserves local field id 0, which executeBindings uses for isDataLoading.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (RecyclerView) bindings[7]
            , (Toolbar) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // The cast throws ClassCastException if the object is not a StickersImagesActivity.
            setViewModel((StickersImagesActivity) variable);
            return true;
        }
        // Returning false tells the caller that this layout has no variable with that id.
        return false;
    }

    @Override
    public void setViewModel(@Nullable StickersImagesActivity viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners of this binding that its viewModel property changed. The view update
        // itself waits for the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observable registered in executeBindings marks its own bit.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 1) {
            synchronized(this) {
                // Local field 0 sets bit 0x1, the isDataLoading bit.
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
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        StickersImagesActivity viewModel = mViewModel;

        // 0x7 covers all three bits, so any cause refreshes the bar. For example, a new model with
        // isDataLoading true sets 0x2 and makes the bar VISIBLE. A later isDataLoading.set(false)
        // sets 0x1, and the next pass sets it to GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean isDataLoading = viewModel != null ? viewModel.isDataLoading : null;
            // Moves the slot-0 listener to the current model's flag. Passing null removes the old
            // listener, so a replaced model no longer triggers rebinds.
            updateRegistration(0, isDataLoading);
            // A null model or a null flag counts as false, which hides the bar.
            boolean isDataLoadingValue = isDataLoading != null && isDataLoading.get();
            this.mboundView1.setVisibility(isDataLoadingValue ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * All ones only until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
