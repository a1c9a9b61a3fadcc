/*
 * Holds the view handles for the FragmentAskHuggyBinding layout and binds no data. The static
 * table assigns four view ids to slots 1 to 4 of the bindings array, and slot 0 holds the root
 * LinearLayout. The private constructor passes those slots to the superclass in the order it
 * expects. Dirty tracking uses a single bit: invalidateAll sets it, and executeBindings clears it
 * without touching any view.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.R;

public class FragmentAskHuggyBindingImpl extends FragmentAskHuggyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must agree with the bindings[] indices cast in the private
        // constructor, because mapBindings stores each view at the slot its id maps to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_menu_items, 1);
        sViewsWithIds.put(R.id.container_commands, 2);
        sViewsWithIds.put(R.id.ed_message, 3);
        sViewsWithIds.put(R.id.btn_send, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentAskHuggyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers the root at slot 0 plus the id-mapped slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentAskHuggyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[4]
            , (LinearLayout) bindings[2]
            , (EditText) bindings[3]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on it, so a later
        // lookup of the binding from the root view finds this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses. The dirty word also starts as all ones, so
            // hasPendingBindings is true from construction until the first executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, yet every id is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock consumes the pending bit; no view has a bound
            // expression, so nothing follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
