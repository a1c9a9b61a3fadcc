/*
 * Binds the sticker-unlock-choice layout to its view model by showing or hiding three inner
 * LinearLayouts, each following one ObservableBoolean: isFirstStep, isUnlockQuestions and
 * isShowResult. setViewModel and onFieldChange only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock and re-evaluates only the panels whose
 * inputs changed. Each observable is registered under its own local id, 0 to 2, so a change to one
 * panel's flag leaves the other two alone. The other fifteen views are only looked up by id, and
 * without a view model all three panels are GONE.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.stickers.StickersUnlockChooseActivity;

// mDirtyFlags bits: isFirstStep 0x1, isUnlockQuestions 0x2, isShowResult 0x4, the view model 0x8, a
// full invalidate 0x10.
public class ActivityStickersChooseUnlockBindingImpl extends ActivityStickersChooseUnlockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.iv_image_underlay, 5);
        sViewsWithIds.put(R.id.iv_image, 6);
        sViewsWithIds.put(R.id.iv_image_overlay, 7);
        sViewsWithIds.put(R.id.tv_message, 8);
        sViewsWithIds.put(R.id.btn_guess_stickers, 9);
        sViewsWithIds.put(R.id.btn_answer_questions, 10);
        sViewsWithIds.put(R.id.btn_donate, 11);
        sViewsWithIds.put(R.id.btn_animal, 12);
        sViewsWithIds.put(R.id.btn_flower, 13);
        sViewsWithIds.put(R.id.btn_landscape, 14);
        sViewsWithIds.put(R.id.btn_presentation, 15);
        sViewsWithIds.put(R.id.btn_quiz, 16);
        sViewsWithIds.put(R.id.btn_yes, 17);
        sViewsWithIds.put(R.id.btn_cancel, 18);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;

    public ActivityStickersChooseUnlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: the root at 0, the three panels at 1 to 3, and the id-only views at 4 to
        // 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityStickersChooseUnlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves ids 0 to 2 for the three observables, the same bound
        // onFieldChange checks. The casts follow the base constructor's order, for example
        // btnAnimal from slot 12 and btnAnswerQuestions from slot 10.
        super(bindingComponent, root, 3
            , (Button) bindings[12]
            , (Button) bindings[10]
            , (Button) bindings[18]
            , (Button) bindings[11]
            , (Button) bindings[13]
            , (Button) bindings[9]
            , (Button) bindings[14]
            , (Button) bindings[15]
            , (Button) bindings[16]
            , (Button) bindings[17]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (Toolbar) bindings[4]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 passes all three masks in executeBindings, so the first pass sets every
            // panel's visibility.
            mDirtyFlags = 0x10L;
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
            setViewModel((StickersUnlockChooseActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable StickersUnlockChooseActivity viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask below, so a new view model makes all three observables be
            // re-read and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observable registered in executeBindings marks its own bit.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 3) {
            synchronized(this) {
                // Example: the isShowResult observable is registered as id 2, so a change to it
                // sets 1L << 2 = 0x4.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // A fieldId other than BR._all, or an id outside 0 to 2, returns false and sets no bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together means a change arriving mid-pass sets bits for
            // another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StickersUnlockChooseActivity viewModel = mViewModel;

        // 0x19 is isFirstStep's 0x1 plus view model 0x8 plus full 0x10. With only 0x4 pending, 0x4
        // & 0x19 and 0x4 & 0x1a are both zero, so only the isShowResult block runs.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableBoolean isFirstStep = viewModel != null ? viewModel.isFirstStep : null;
            // Registering under id 0 ties this observable to bit 0x1; a new view model's
            // observable takes over the slot.
            updateRegistration(0, isFirstStep);
            // A null view model or observable counts as false, which hides the panel.
            boolean isFirstStepValue = isFirstStep != null && isFirstStep.get();
            this.mboundView1.setVisibility(isFirstStepValue ? View.VISIBLE : View.GONE);
        }

        // Mask 0x1a is isUnlockQuestions' 0x2 plus view model 0x8 plus full 0x10; this observable
        // uses id 1.
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableBoolean isUnlockQuestions = viewModel != null ? viewModel.isUnlockQuestions : null;
            updateRegistration(1, isUnlockQuestions);
            boolean isUnlockQuestionsValue = isUnlockQuestions != null && isUnlockQuestions.get();
            this.mboundView2.setVisibility(isUnlockQuestionsValue ? View.VISIBLE : View.GONE);
        }

        // Mask 0x1c is isShowResult's 0x4 plus view model 0x8 plus full 0x10; this observable uses
        // id 2.
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableBoolean isShowResult = viewModel != null ? viewModel.isShowResult : null;
            updateRegistration(2, isShowResult);
            boolean isShowResultValue = isShowResult != null && isShowResult.get();
            this.mboundView3.setVisibility(isShowResultValue ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
