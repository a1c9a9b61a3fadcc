/*
 * Builds an ItemFillProfileBinding from an inflated root view. mapBindings walks the tree and
 * fills a 16-slot array using sViewsWithIds. The private constructor casts each slot and passes it
 * up, and invalidateAll then schedules a first rebind. With no variables or observable fields, the
 * flag methods only record whether a rebind is pending.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.R;

public class ItemFillProfileBindingImpl extends ItemFillProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so ids start at 1; 15 ids plus the root give the 16 passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_my_personality_type, 1);
        sViewsWithIds.put(R.id.btn_intro_line, 2);
        sViewsWithIds.put(R.id.btn_animal, 3);
        sViewsWithIds.put(R.id.btn_flower, 4);
        sViewsWithIds.put(R.id.btn_landscape, 5);
        sViewsWithIds.put(R.id.btn_quiz, 6);
        sViewsWithIds.put(R.id.btn_mum, 7);
        sViewsWithIds.put(R.id.cb_recipient_mother, 8);
        sViewsWithIds.put(R.id.btn_sweetheart, 9);
        sViewsWithIds.put(R.id.cb_recipient_sweetheart, 10);
        sViewsWithIds.put(R.id.btn_friends, 11);
        sViewsWithIds.put(R.id.cb_recipient_friend, 12);
        sViewsWithIds.put(R.id.btn_facebook_friends, 13);
        sViewsWithIds.put(R.id.cb_recipient_facebook_friends, 14);
        sViewsWithIds.put(R.id.btn_save, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemFillProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ItemFillProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds, not argument order: btnAnimal gets bindings[3] because
        // R.id.btn_animal was put at 3, and btnSave gets bindings[15].
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (LinearLayout) bindings[13]
            , (Button) bindings[4]
            , (LinearLayout) bindings[11]
            , (Button) bindings[2]
            , (Button) bindings[5]
            , (LinearLayout) bindings[7]
            , (Button) bindings[1]
            , (Button) bindings[6]
            , (Button) bindings[15]
            , (LinearLayout) bindings[9]
            , (CheckBox) bindings[14]
            , (CheckBox) bindings[12]
            , (CheckBox) bindings[8]
            , (CheckBox) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag the root carried so mapBindings could find it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag under the lock before requesting the rebind, so the scheduled pass is certain
     * to see pending work.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, since the layout declares no variables.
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
        // Reading and clearing under the same lock as invalidateAll means an invalidation racing
        // this pass either lands before the clear or stays set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
