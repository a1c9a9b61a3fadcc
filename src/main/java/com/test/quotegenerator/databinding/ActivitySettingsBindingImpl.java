/*
 * Looks up the settings layout's views but binds nothing to them: thirteen id-only views go to the
 * base class, and the root layout is kept here. The dirty-flag bookkeeping still runs.
 * invalidateAll sets bit 0x1 and requests a rebind, and executeBindings only clears the flags.
 * setVariable reports every id as accepted without storing anything, and onFieldChange ignores all
 * notifications, so nothing here changes the views after lookup.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.R;

// mDirtyFlags bits: a full invalidate 0x1.
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 13 follow this map; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container_gender, 2);
        sViewsWithIds.put(R.id.container_age, 3);
        sViewsWithIds.put(R.id.container_relationship, 4);
        sViewsWithIds.put(R.id.switch_notifications, 5);
        sViewsWithIds.put(R.id.container_notifications, 6);
        sViewsWithIds.put(R.id.switch_preview, 7);
        sViewsWithIds.put(R.id.container_language, 8);
        sViewsWithIds.put(R.id.btn_choose_recipient, 9);
        sViewsWithIds.put(R.id.btn_questions, 10);
        sViewsWithIds.put(R.id.btn_mbti, 11);
        sViewsWithIds.put(R.id.btn_quiz, 12);
        sViewsWithIds.put(R.id.btn_privacy_policy, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0 and the thirteen ids at 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's alphabetical parameter order, so the slot
        // numbers jump: btnChooseRecipient is slot 9, btnMbti 11, btnPrivacyPolicy 13. Two
        // same-typed arguments in swapped places would compile but bind the wrong view.
        super(bindingComponent, root, 0
            , (Button) bindings[9]
            , (Button) bindings[11]
            , (Button) bindings[13]
            , (Button) bindings[10]
            , (Button) bindings[12]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (SwitchCompat) bindings[5]
            , (SwitchCompat) bindings[7]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single bit so that hasPendingBindings reports true until the first
        // executeBindings.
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
        // Returns true for any id, including ids this layout does not declare, and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is recorded.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bits is the whole pass; there are no view updates to make.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
