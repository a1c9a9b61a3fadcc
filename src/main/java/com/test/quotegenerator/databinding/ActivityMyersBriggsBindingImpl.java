/*
 * Binds the Myers-Briggs screen layout to a MyersBriggsActivity used as view model. The
 * constructor maps eighteen views and marks everything dirty. setViewModel and changes to six
 * observables on the model set bits in mDirtyFlags and request a rebind. executeBindings then uses
 * the bits to show or hide five panels and a progress bar and to attach nine click listeners. Each
 * observable owns one bit and one registration slot, 0 to 5, in the order of the bit comment. Each
 * visibility block runs on its own bit, the model bit 0x40 or the full-invalidate bit 0x80.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.mbti.MyersBriggsActivity;

// mDirtyFlags bits: showWelcomeView 0x1, showChooseMbtiView 0x2, showTestHintView 0x4,
// showFacebookUsersView 0x8, showContainerOpposite 0x10, isDataLoading 0x20, the view model 0x40, a
// full invalidate 0x80.
public class ActivityMyersBriggsBindingImpl extends ActivityMyersBriggsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar and the MBTI container are found by id, in slots 16 and 17; slots 0 to
        // 15 belong to views that carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.container_mbti, 17);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final Button mboundView2;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final Button mboundView6;
    @NonNull
    private final ScrollView mboundView7;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final ProgressBar mboundView15;
    // listeners
    @Nullable
    private OnClickListenerImpl mOnYesClickedListener;
    @Nullable
    private OnClickListenerImpl1 mOnNoClickedListener;
    @Nullable
    private OnClickListenerImpl2 mOnSearchNowClickedListener;
    @Nullable
    private OnClickListenerImpl3 mOnFBClickedListener;
    @Nullable
    private OnClickListenerImpl4 mOnImagesClickedListener;
    @Nullable
    private OnClickListenerImpl5 mOnMessagesClickedListener;
    @Nullable
    private OnClickListenerImpl6 mOnFBOppositeClickedListener;
    @Nullable
    private OnClickListenerImpl7 mOnImagesOppositeClickedListener;
    @Nullable
    private OnClickListenerImpl8 mOnMessagesOppositeClickedListener;

    public ActivityMyersBriggsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: sixteen bound views plus the two id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityMyersBriggsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves one registration slot per observable read in executeBindings. The views
        // passed up come from fixed slots; for example, slot 3 is btnNo, slot 10 feeds
        // tvMbtiMessages and slot 14 feeds tvMbtiMessagesOpposite.
        super(bindingComponent, root, 6
            , (Button) bindings[3]
            , (LinearLayout) bindings[17]
            , (Toolbar) bindings[16]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        // Views also exposed by the base class get their tags cleared here too, because
        // executeBindings attaches click listeners to them.
        this.btnNo.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ScrollView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvMbtiPeople.setTag(null);
        this.tvMbtiStickers.setTag(null);
        this.tvMbtiMessages.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.tvMbtiPeopleOpposite.setTag(null);
        this.tvMbtiStickersOpposite.setTag(null);
        this.tvMbtiMessagesOpposite.setTag(null);
        this.mboundView15 = (ProgressBar) bindings[15];
        this.mboundView15.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initializer with 0x80, which every mask in
        // executeBindings includes, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment is enough because 0x80 already triggers every block, so pending
            // observable bits would add nothing.
            mDirtyFlags = 0x80L;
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
            // Any other type passed for viewModel makes this cast throw ClassCastException;
            // unknown ids return false.
            setViewModel((MyersBriggsActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MyersBriggsActivity viewModel) {
        // The model is stored before bit 0x40 is set, so a pass that sees the bit reads the new
        // model. 0x40 is in every mask, so a new model re-registers all six observables and
        // retargets all nine listeners.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observable registered in executeBindings marks its own bit.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 6) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            // Slot n sets bit 1 << n; for example, slot 3 (showFacebookUsersView) sets 0x8.
            // Changes reported for a single property id, or for a slot of 6 or more, are refused
            // with false.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock lets a change that arrives during this pass set
        // fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyersBriggsActivity viewModel = mViewModel;

        // 0xc1 is 0x80 | 0x40 | 0x01. A lone showWelcomeView toggle gives 0x01 and refreshes only
        // this panel, leaving the other five blocks and the listeners untouched.
        if ((dirtyFlags & 0xc1L) != 0) {
            ObservableBoolean showWelcomeView = viewModel != null ? viewModel.showWelcomeView : null;
            // Slot 0 follows the current model's observable, so its later changes come back
            // through onFieldChange as bit 0x1.
            updateRegistration(0, showWelcomeView);
            // A null model or observable reads as false, which hides the panel with GONE so it
            // takes no layout space.
            boolean showWelcomeViewValue = showWelcomeView != null && showWelcomeView.get();
            this.mboundView1.setVisibility(showWelcomeViewValue ? View.VISIBLE : View.GONE);
        }

        // 0xc2 picks out showChooseMbtiView in slot 1, which controls the LinearLayout in slot 4.
        if ((dirtyFlags & 0xc2L) != 0) {
            ObservableBoolean showChooseMbtiView = viewModel != null ? viewModel.showChooseMbtiView : null;
            updateRegistration(1, showChooseMbtiView);
            boolean showChooseMbtiViewValue = showChooseMbtiView != null && showChooseMbtiView.get();
            this.mboundView4.setVisibility(showChooseMbtiViewValue ? View.VISIBLE : View.GONE);
        }

        // 0xc4: showTestHintView in slot 2 controls the LinearLayout in slot 5.
        if ((dirtyFlags & 0xc4L) != 0) {
            ObservableBoolean showTestHintView = viewModel != null ? viewModel.showTestHintView : null;
            updateRegistration(2, showTestHintView);
            boolean showTestHintViewValue = showTestHintView != null && showTestHintView.get();
            this.mboundView5.setVisibility(showTestHintViewValue ? View.VISIBLE : View.GONE);
        }

        // 0xc8: showFacebookUsersView in slot 3 controls the ScrollView in slot 7.
        if ((dirtyFlags & 0xc8L) != 0) {
            ObservableBoolean showFacebookUsersView = viewModel != null ? viewModel.showFacebookUsersView : null;
            updateRegistration(3, showFacebookUsersView);
            boolean showFacebookUsersViewValue = showFacebookUsersView != null && showFacebookUsersView.get();
            this.mboundView7.setVisibility(showFacebookUsersViewValue ? View.VISIBLE : View.GONE);
        }

        // 0xd0: showContainerOpposite in slot 4 controls the LinearLayout in slot 11.
        if ((dirtyFlags & 0xd0L) != 0) {
            ObservableBoolean showContainerOpposite = viewModel != null ? viewModel.showContainerOpposite : null;
            updateRegistration(4, showContainerOpposite);
            boolean showContainerOppositeValue = showContainerOpposite != null && showContainerOpposite.get();
            this.mboundView11.setVisibility(showContainerOppositeValue ? View.VISIBLE : View.GONE);
        }

        if ((dirtyFlags & 0xe0L) != 0) {
            // Unlike the other five, this observable is an ObservableField<Boolean>, so both the
            // field and the value it holds may be null.
            ObservableField<Boolean> isDataLoading = viewModel != null ? viewModel.isDataLoading : null;
            updateRegistration(5, isDataLoading);
            // safeUnbox turns a null Boolean into false, so a value that was never set hides the
            // progress bar instead of failing on unboxing.
            boolean isDataLoadingValue = isDataLoading != null && ViewDataBinding.safeUnbox(isDataLoading.get());
            this.mboundView15.setVisibility(isDataLoadingValue ? View.VISIBLE : View.GONE);
        }

        // 0xc0 means only a model change or a full invalidate. Listener targets depend on which
        // model is set, so observable toggles skip this block.
        if ((dirtyFlags & 0xc0L) != 0) {
            // Each of the nine holders is created on first use and afterwards only retargeted, so
            // repeated passes allocate nothing new.
            if (mOnYesClickedListener == null) {
                mOnYesClickedListener = new OnClickListenerImpl();
            }
            if (mOnNoClickedListener == null) {
                mOnNoClickedListener = new OnClickListenerImpl1();
            }
            if (mOnSearchNowClickedListener == null) {
                mOnSearchNowClickedListener = new OnClickListenerImpl2();
            }
            if (mOnFBClickedListener == null) {
                mOnFBClickedListener = new OnClickListenerImpl3();
            }
            if (mOnImagesClickedListener == null) {
                mOnImagesClickedListener = new OnClickListenerImpl4();
            }
            if (mOnMessagesClickedListener == null) {
                mOnMessagesClickedListener = new OnClickListenerImpl5();
            }
            if (mOnFBOppositeClickedListener == null) {
                mOnFBOppositeClickedListener = new OnClickListenerImpl6();
            }
            if (mOnImagesOppositeClickedListener == null) {
                mOnImagesOppositeClickedListener = new OnClickListenerImpl7();
            }
            if (mOnMessagesOppositeClickedListener == null) {
                mOnMessagesOppositeClickedListener = new OnClickListenerImpl8();
            }
            // With a null model every setValue returns null, so all nine views lose their click
            // listeners until a model is set.
            this.mboundView2.setOnClickListener(mOnYesClickedListener.setValue(viewModel));
            this.btnNo.setOnClickListener(mOnNoClickedListener.setValue(viewModel));
            this.mboundView6.setOnClickListener(mOnSearchNowClickedListener.setValue(viewModel));
            this.tvMbtiPeople.setOnClickListener(mOnFBClickedListener.setValue(viewModel));
            this.tvMbtiStickers.setOnClickListener(mOnImagesClickedListener.setValue(viewModel));
            this.tvMbtiMessages.setOnClickListener(mOnMessagesClickedListener.setValue(viewModel));
            this.tvMbtiPeopleOpposite.setOnClickListener(mOnFBOppositeClickedListener.setValue(viewModel));
            this.tvMbtiStickersOpposite.setOnClickListener(mOnImagesOppositeClickedListener.setValue(viewModel));
            this.tvMbtiMessagesOpposite.setOnClickListener(mOnMessagesOppositeClickedListener.setValue(viewModel));
        }
    }

    // setValue returns null for a null view model, which clears the view's listener.
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Target for the button in slot 2, retargeted on every pass that carries bit 0x40 or 0x80.
         */
        private MyersBriggsActivity value;

        public OnClickListenerImpl setValue(MyersBriggsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onYesClicked(view);
        }
    }

    /**
     * Same holder scheme as OnClickListenerImpl, attached to btnNo in slot 3.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private MyersBriggsActivity value;

        public OnClickListenerImpl1 setValue(MyersBriggsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onNoClicked(view);
        }
    }

    /**
     * Attached to the button in slot 6.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private MyersBriggsActivity value;

        public OnClickListenerImpl2 setValue(MyersBriggsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onSearchNowClicked(view);
        }
    }

    /**
     * Attached to tvMbtiPeople in slot 8.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private MyersBriggsActivity value;

        public OnClickListenerImpl3 setValue(MyersBriggsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onFBClicked(view);
        }
    }

    /**
     * Attached to tvMbtiStickers in slot 9.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private MyersBriggsActivity value;

        public OnClickListenerImpl4 setValue(MyersBriggsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onImagesClicked(view);
        }
    }

    /**
     * Attached to tvMbtiMessages in slot 10.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener {
        private MyersBriggsActivity value;

        public OnClickListenerImpl5 setValue(MyersBriggsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onMessagesClicked(view);
        }
    }

    /**
     * Attached to tvMbtiPeopleOpposite in slot 12.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener {
        private MyersBriggsActivity value;

        public OnClickListenerImpl6 setValue(MyersBriggsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onFBOppositeClicked(view);
        }
    }

    /**
     * Attached to tvMbtiStickersOpposite in slot 13.
     */
    public static class OnClickListenerImpl7 implements View.OnClickListener {
        private MyersBriggsActivity value;

        public OnClickListenerImpl7 setValue(MyersBriggsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onImagesOppositeClicked(view);
        }
    }

    /**
     * Attached to tvMbtiMessagesOpposite in slot 14.
     */
    public static class OnClickListenerImpl8 implements View.OnClickListener {
        private MyersBriggsActivity value;

        public OnClickListenerImpl8 setValue(MyersBriggsActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onMessagesOppositeClicked(view);
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x80
     * before any pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
