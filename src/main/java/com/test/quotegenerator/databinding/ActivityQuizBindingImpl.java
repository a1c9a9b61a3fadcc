/*
 * Binds a QuizQuestionViewModel to the quiz screen: its answersTextIndicator string fills a
 * TextView and its isDataLoading flag shows or hides a ProgressBar. Setters, observable changes
 * and invalidateAll only set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits and updates just the views whose bits are set.
 * The constructor ends with invalidateAll so the first pass writes both views.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.viewmodel.QuizQuestionViewModel;

// mDirtyFlags bits: answersTextIndicator 0x1, isDataLoading 0x2, the view model 0x4, a full invalidate
// 0x8.
public class ActivityQuizBindingImpl extends ActivityQuizBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array; slots 0 to 2 go to the views located by
        // tag, the ones that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.quiz_question_content, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.vp_questions, 6);
        sViewsWithIds.put(R.id.quiz_ratings_content, 7);
        sViewsWithIds.put(R.id.recycler_quotes_rating, 8);
        sViewsWithIds.put(R.id.btn_close, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ProgressBar mboundView2;

    public ActivityQuizBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 sizes the array to hold slots 0 through 9 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityQuizBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves the observer slots that updateRegistration uses with ids 0 and 1.
        super(bindingComponent, root, 2
            , (Button) bindings[9]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[8]
            , (Toolbar) bindings[3]
            , (TextView) bindings[5]
            , (ViewPager) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not OR-ed: 0x8 alone passes both masks in executeBindings, 0xd and 0xe.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view model id is handled; any other id returns false and stores nothing.
        if (BR.quizQuestionViewModel == variableId) {
            setQuizQuestionViewModel((QuizQuestionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setQuizQuestionViewModel(@Nullable QuizQuestionViewModel quizQuestionViewModel) {
        // The field is set before the bit so the scheduled pass reads the new model; with null,
        // that pass clears the text and hides the bar.
        this.mQuizQuestionViewModel = quizQuestionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.quizQuestionViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observable registered in executeBindings marks its own bit.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 2) {
            synchronized(this) {
                // Example: an isDataLoading change arrives as localFieldId 1 and sets 0x2; 0x2 &
                // 0xd is 0 so the text is untouched, while 0x2 & 0xe is not, so only visibility
                // updates.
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
            // Swapping and clearing in one locked step means a change that lands mid-pass sets
            // fresh bits for a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuizQuestionViewModel quizQuestionViewModel = mQuizQuestionViewModel;

        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> answersTextIndicator = quizQuestionViewModel != null ? quizQuestionViewModel.answersTextIndicator : null;
            // Re-registering each pass moves the listener to the current observable; with null the
            // old one is dropped.
            updateRegistration(0, answersTextIndicator);
            String answersTextIndicatorValue = answersTextIndicator != null ? answersTextIndicator.get() : null;
            this.mboundView1.setText(answersTextIndicatorValue);
        }

        if ((dirtyFlags & 0xeL) != 0) {
            ObservableBoolean isDataLoading = quizQuestionViewModel != null ? quizQuestionViewModel.isDataLoading : null;
            updateRegistration(1, isDataLoading);
            boolean isDataLoadingValue = isDataLoading != null && isDataLoading.get();
            this.mboundView2.setVisibility(isDataLoadingValue ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Starts as all ones; the constructor's invalidateAll replaces this with 0x8 before any pass
     * runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
