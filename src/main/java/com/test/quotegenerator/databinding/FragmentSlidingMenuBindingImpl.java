/*
 * Binds the sliding-menu layout to a SlidingMenuFragment: four of the fragment's observables
 * decide which entries are shown, and one shared click listener passes taps on the eight entries
 * to menuOptionSelected. Changes set bits in mDirtyFlags and request a rebind; executeBindings
 * takes and clears the bits and touches only the views they select. Bits 0x1 to 0x8 stand for
 * isRecipientsEnabled, isPopularEnabled, isTestMode and isExpertModeEnabled, 0x10 for the fragment
 * and 0x20 for a full refresh. Three of the flags are ObservableField<Boolean> and one is
 * ObservableBoolean, which is why they are unboxed differently.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.fragments.SlidingMenuFragment;

public class FragmentSlidingMenuBindingImpl extends FragmentSlidingMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two containers have ids but no binding expressions, so they are located by id and
        // placed at slots 9 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.intentions_container, 9);
        sViewsWithIds.put(R.id.promotion_container, 10);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelMenuOptionSelectedListener;

    public FragmentSlidingMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots are mapped: 0 is the root ScrollView, 1 to 8 are the menu entries in layout
        // order, and 9 and 10 are the containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentSlidingMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of watched observables, local field ids 0 to 3; layout slots map onto
        // alphabetically ordered parameters, so slot 6 becomes menuExpertMode and slot 7 becomes
        // menuSuggestText.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[10]
            );
        // Only views found by tag have their tag cleared; the containers were found by id and are
        // left alone.
        this.menuChooseRecipient.setTag(null);
        this.menuChooseTheme.setTag(null);
        this.menuPopularImages.setTag(null);
        this.menuPopularTexts.setTag(null);
        this.menuQuiz.setTag(null);
        this.menuExpertMode.setTag(null);
        this.menuSuggestText.setTag(null);
        this.menuSettings.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The full-refresh bit makes the first pass hide all four flag-driven entries and give
        // every entry a null listener until a fragment is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With four observables plus the fragment bit, full refresh sits at 0x20; assigning it
            // replaces pending bits, since it alone passes every mask.
            mDirtyFlags = 0x20L;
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
        boolean variableSet = true;
        // Any variable id other than viewModel returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SlidingMenuFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SlidingMenuFragment ViewModel) {
        // Bit 0x10 marks the fragment as changed, so every flag is re-read and the listener
        // retargeted on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Casts must match what was registered in each slot: slots 0 to 2 hold
        // ObservableField<Boolean> and slot 3 holds an ObservableBoolean.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRecipientsEnabled((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPopularEnabled((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsTestMode((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsExpertModeEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsRecipientsEnabled(ObservableField<Boolean> ViewModelIsRecipientsEnabled, int fieldId) {
        // Only whole-value notifications mark the view dirty; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsPopularEnabled(ObservableField<Boolean> ViewModelIsPopularEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsTestMode(ObservableField<Boolean> ViewModelIsTestMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsExpertModeEnabled(ObservableBoolean ViewModelIsExpertModeEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change that arrives during this
            // pass set new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SlidingMenuFragment viewModel = mViewModel;
        ObservableField<Boolean> viewModelIsRecipientsEnabled = null;
        boolean viewModelIsRecipientsEnabledGet = false;
        ObservableField<Boolean> viewModelIsPopularEnabled = null;
        boolean viewModelIsPopularEnabledGet = false;
        ObservableField<Boolean> viewModelIsTestMode = null;
        boolean viewModelIsTestModeGet = false;
        ObservableBoolean viewModelIsExpertModeEnabled = null;
        boolean viewModelIsExpertModeEnabledGet = false;
        View.OnClickListener viewModelMenuOptionSelectedListener = null;

        // 0x31 combines the isRecipientsEnabled bit with the fragment and full-refresh bits; for
        // example a change to isExpertModeEnabled alone gives flags 0x8, which passes only the
        // 0x38 tests, so only menuExpertMode's visibility is reset.
        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                viewModelIsRecipientsEnabled = viewModel.isRecipientsEnabled;
            }
            updateRegistration(0, viewModelIsRecipientsEnabled);
            if (viewModelIsRecipientsEnabled != null) {
                // The field holds a Boolean that may be null; safeUnbox turns null into false, so
                // an unset value hides the entry rather than throwing.
                viewModelIsRecipientsEnabledGet = safeUnbox(viewModelIsRecipientsEnabled.get());
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                viewModelIsPopularEnabled = viewModel.isPopularEnabled;
            }
            updateRegistration(1, viewModelIsPopularEnabled);
            if (viewModelIsPopularEnabled != null) {
                viewModelIsPopularEnabledGet = safeUnbox(viewModelIsPopularEnabled.get());
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            if (viewModel != null) {
                viewModelIsTestMode = viewModel.isTestMode;
            }
            updateRegistration(2, viewModelIsTestMode);
            if (viewModelIsTestMode != null) {
                viewModelIsTestModeGet = safeUnbox(viewModelIsTestMode.get());
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            if (viewModel != null) {
                viewModelIsExpertModeEnabled = viewModel.isExpertModeEnabled;
            }
            updateRegistration(3, viewModelIsExpertModeEnabled);
            if (viewModelIsExpertModeEnabled != null) {
                // ObservableBoolean already yields a primitive, so no unboxing is needed here.
                viewModelIsExpertModeEnabledGet = viewModelIsExpertModeEnabled.get();
            }
        }
        // The listener is retargeted only when the fragment changes or on a full refresh, and this
        // is skipped for a null fragment, leaving the local listener null.
        if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
            if (mViewModelMenuOptionSelectedListener == null) {
                // Created once and reused; later passes only swap the fragment it forwards to.
                mViewModelMenuOptionSelectedListener = new OnClickListenerImpl();
            }
            viewModelMenuOptionSelectedListener = mViewModelMenuOptionSelectedListener.setValue(viewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.menuChooseRecipient.setVisibility(viewModelIsRecipientsEnabledGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // One flag, isPopularEnabled, shows or hides both popular entries together.
            this.menuPopularImages.setVisibility(viewModelIsPopularEnabledGet ? View.VISIBLE : View.GONE);
            this.menuPopularTexts.setVisibility(viewModelIsPopularEnabledGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.menuQuiz.setVisibility(viewModelIsTestModeGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.menuExpertMode.setVisibility(viewModelIsExpertModeEnabledGet ? View.VISIBLE : View.GONE);
        }
        // The same listener goes on all eight entries, while intentionsContainer and
        // promotionContainer get none; a null listener removes any earlier one.
        if ((dirtyFlags & 0x30L) != 0) {
            this.menuChooseRecipient.setOnClickListener(viewModelMenuOptionSelectedListener);
            this.menuChooseTheme.setOnClickListener(viewModelMenuOptionSelectedListener);
            this.menuPopularImages.setOnClickListener(viewModelMenuOptionSelectedListener);
            this.menuPopularTexts.setOnClickListener(viewModelMenuOptionSelectedListener);
            this.menuQuiz.setOnClickListener(viewModelMenuOptionSelectedListener);
            this.menuExpertMode.setOnClickListener(viewModelMenuOptionSelectedListener);
            this.menuSuggestText.setOnClickListener(viewModelMenuOptionSelectedListener);
            this.menuSettings.setOnClickListener(viewModelMenuOptionSelectedListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Target of every click, replaced by setValue whenever the listener block runs.
         */
        private SlidingMenuFragment value;
        public OnClickListenerImpl setValue(SlidingMenuFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The tapped view is the only argument, so it is all the fragment receives to tell
            // which entry was pressed.
            value.menuOptionSelected(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
