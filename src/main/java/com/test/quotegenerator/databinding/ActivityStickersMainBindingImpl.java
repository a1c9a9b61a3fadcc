/*
 * Binds the stickers main layout to a StickersMainActivity acting as view model, and toggles an
 * unnamed ProgressBar from the model's isDataLoading flag. setViewModel and flag changes each set
 * a bit in mDirtyFlags and request a rebind. executeBindings then takes and clears the bits under
 * the lock, registers a listener on the current model's flag, and applies the visibility. The root
 * here is the DrawerLayout, so it is passed to the base class rather than kept in a private field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;

// mDirtyFlags bits: isDataLoading 0x1, the view model 0x2, a full invalidate 0x4.
public class ActivityStickersMainBindingImpl extends ActivityStickersMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 9 hold the views with ids. Slot 0 is the root DrawerLayout and slot 1 is the
        // ProgressBar, which has no id.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btn_ask_huggy, 3);
        sViewsWithIds.put(R.id.iv_ask_huggy_incoming_message_indicator, 4);
        sViewsWithIds.put(R.id.btn_incoming_messages, 5);
        sViewsWithIds.put(R.id.tv_incoming_messages_count, 6);
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 8);
        sViewsWithIds.put(R.id.vp_items, 9);
    }
    // views
    @NonNull
    private final ProgressBar mboundView1;

    public ActivityStickersMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: root, ProgressBar and eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityStickersMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 reserves local field id 0, which executeBindings uses for isDataLoading.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[5]
            , (DrawerLayout) bindings[0]
            , (ImageView) bindings[4]
            , (SwipeRefreshLayout) bindings[8]
            , (TabLayout) bindings[7]
            , (Toolbar) bindings[2]
            , (TextView) bindings[6]
            , (ViewPager) bindings[9]
            );
        // The root is cleared through the base-class field, because bindings[0] went to super as
        // drawerLayout.
        this.drawerLayout.setTag(null);
        // Kept here because the ProgressBar has no id and no base-class field.
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        // Lets the binding be found from the root view later.
        setRootTag(root);
        // Sets the full-invalidate bit and schedules the first pass.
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
            // The cast throws ClassCastException if the object is not a StickersMainActivity.
            setViewModel((StickersMainActivity) variable);
            return true;
        }
        // Any other variable id is reported as not belonging to this layout.
        return false;
    }

    @Override
    public void setViewModel(@Nullable StickersMainActivity viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's viewModel property. The view refresh comes from the
        // rebind that follows.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observable registered in executeBindings marks its own bit.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 1) {
            synchronized(this) {
                // Only local field 0 exists, so this always sets 0x1, the isDataLoading bit.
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
            // Clearing while holding the lock means a change made during this pass schedules
            // another one rather than being dropped.
            mDirtyFlags = 0;
        }
        StickersMainActivity viewModel = mViewModel;

        // All three bits lead to the same refresh. For example, a flag change (0x1) with the same
        // model re-reads the flag, and a new model (0x2) re-registers on that model's flag.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean isDataLoading = viewModel != null ? viewModel.isDataLoading : null;
            // Swapping the slot-0 listener keeps rebinds tied to the current model only. A null
            // model unregisters it.
            updateRegistration(0, isDataLoading);
            // Treats a missing model or flag as not loading, so the bar is GONE.
            boolean isDataLoadingValue = isDataLoading != null && isDataLoading.get();
            this.mboundView1.setVisibility(isDataLoadingValue ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The constructor's invalidateAll overwrites this all-ones start with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
