/*
 * Binds the stickers game-play layout by locating its root FrameLayout and six views that have ids
 * once, then handing them to the base class fields. The layout has no variables and no observed
 * fields, so one dirty bit is tracked and a rebind only takes and clears the flags without
 * touching any view. mapBindings must run before the private constructor, because the super call
 * and the root field both read from the array it returns.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.R;
import com.viewpagerindicator.CirclePageIndicator;

// mDirtyFlags bits: a full invalidate 0x1.
public class ActivityStickersGamePlayBindingImpl extends ActivityStickersGamePlayBinding {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array, and that slot decides the
        // cast in the private constructor. For example, R.id.btn_match goes to slot 5, which
        // becomes the Button argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_photos, 1);
        sViewsWithIds.put(R.id.vp_photos_page_indicator, 2);
        sViewsWithIds.put(R.id.vp_profile_info, 3);
        sViewsWithIds.put(R.id.vp_profile_info_page_indicator, 4);
        sViewsWithIds.put(R.id.btn_match, 5);
        sViewsWithIds.put(R.id.container_tutorial, 6);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityStickersGamePlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: slot 0 for the root and slots 1 to 6 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityStickersGamePlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (FrameLayout) bindings[6]
            , (ViewPager) bindings[1]
            , (CirclePageIndicator) bindings[2]
            , (ViewPager) bindings[3]
            , (CirclePageIndicator) bindings[4]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag the layout used to mark this view for mapBindings, so the tag is free for
        // other use.
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable is ever registered (the local field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but this initializer runs right after the super constructor
     * returns, and invalidateAll later in the constructor replaces the value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
