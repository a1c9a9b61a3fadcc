/*
 * Binds the side-menu layout to a SideMenuFragment: three of the fragment's ObservableBoolean
 * flags decide which entries are visible, and one shared click listener routes taps on all
 * nineteen entries to the fragment's menuOptionSelected. setViewModel or a flag change sets a bit
 * in mDirtyFlags and requests a rebind; executeBindings then takes and clears the bits and updates
 * only the views they select. Bits 0x1, 0x2 and 0x4 stand for isFacebookEnabled, isMBTIEnabled and
 * isTestMode, 0x8 for the fragment itself and 0x10 for a full refresh. All flag access is
 * synchronised on the binding.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.fragments.stickers.SideMenuFragment;

public class FragmentSideMenuBindingImpl extends FragmentSideMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view in the layout carries a binding expression and is found by tag, so no id
        // lookup table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelMenuOptionSelectedListener;

    public FragmentSideMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots are mapped: slot 0 is the root ScrollView and slots 1 to 19 are the menu
        // entries in layout order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentSideMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow layout order while the superclass parameters are alphabetical, so
        // for example slot 12 goes to menuBattleStickers and slot 1 to menuProfile; reordering the
        // layout means changing both lists together. The 3 is the number of watched observables,
        // local field ids 0 to 2.
        super(bindingComponent, root, 3
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[16]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[19]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            );
        // Each view was found by its tag, which is cleared now that the view is held in a field.
        this.menuProfile.setTag(null);
        this.menuSearch.setTag(null);
        this.menuSearchUsers.setTag(null);
        this.menuFavorites.setTag(null);
        this.menuMostPopular.setTag(null);
        this.menuPopularImages.setTag(null);
        this.menuPopularTexts.setTag(null);
        this.menuTrendingMessages.setTag(null);
        this.menuQuiz.setTag(null);
        this.menuMbti.setTag(null);
        this.menuUnlockTheme.setTag(null);
        this.menuBattleStickers.setTag(null);
        this.menuGameOfStickers.setTag(null);
        this.menuFortuneCookie.setTag(null);
        this.menuNotifications.setTag(null);
        this.menuReminder.setTag(null);
        this.menuHelpUs.setTag(null);
        this.menuFeedback.setTag(null);
        this.menuSettings.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass binds visibility and listeners; with no
        // fragment yet, the three flag-driven entries are hidden and every entry gets a null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x10 replaces any pending bits, since that bit alone passes every mask in
            // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted; any other variable id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((SideMenuFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SideMenuFragment ViewModel) {
        // Stored before the dirty bit is set so the next pass sees it; bit 0x8 makes the pass
        // re-read all three flags and retarget the click listener.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is isFacebookEnabled, 1 is
        // isMBTIEnabled and 2 is isTestMode.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFacebookEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsMBTIEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsTestMode((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsFacebookEnabled(ObservableBoolean ViewModelIsFacebookEnabled, int fieldId) {
        // Only a whole-value notification counts; other field ids return false and cause no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsMBTIEnabled(ObservableBoolean ViewModelIsMBTIEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsTestMode(ObservableBoolean ViewModelIsTestMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a flag change arriving mid-pass sets new
            // bits and schedules another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SideMenuFragment viewModel = mViewModel;
        ObservableBoolean viewModelIsFacebookEnabled = null;
        boolean viewModelIsFacebookEnabledGet = false;
        ObservableBoolean viewModelIsMBTIEnabled = null;
        boolean viewModelIsMBTIEnabledGet = false;
        ObservableBoolean viewModelIsTestMode = null;
        boolean viewModelIsTestModeGet = false;
        View.OnClickListener viewModelMenuOptionSelectedListener = null;

        // 0x19 is the isFacebookEnabled bit plus the fragment and full-refresh bits; for example
        // if only isTestMode changes, flags are 0x4, only the 0x1c blocks run, and the listeners
        // set under 0x18 stay as they are.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                viewModelIsFacebookEnabled = viewModel.isFacebookEnabled;
            }
            // Registering slot 0 each time moves observation to the current fragment's observable;
            // with a null fragment null is registered and the value stays false.
            updateRegistration(0, viewModelIsFacebookEnabled);
            if (viewModelIsFacebookEnabled != null) {
                viewModelIsFacebookEnabledGet = viewModelIsFacebookEnabled.get();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                viewModelIsMBTIEnabled = viewModel.isMBTIEnabled;
            }
            updateRegistration(1, viewModelIsMBTIEnabled);
            if (viewModelIsMBTIEnabled != null) {
                viewModelIsMBTIEnabledGet = viewModelIsMBTIEnabled.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                viewModelIsTestMode = viewModel.isTestMode;
            }
            updateRegistration(2, viewModelIsTestMode);
            if (viewModelIsTestMode != null) {
                viewModelIsTestModeGet = viewModelIsTestMode.get();
            }
        }
        // The listener is retargeted only when the fragment changes or on a full refresh, never on
        // a flag change; with a null fragment this block is skipped and the local listener stays
        // null.
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            if (mViewModelMenuOptionSelectedListener == null) {
                // The listener object is created on first use and reused on later passes, so a new
                // fragment only replaces the target stored inside it.
                mViewModelMenuOptionSelectedListener = new OnClickListenerImpl();
            }
            // setValue returns null only when given null; the fragment here is already known to be
            // non-null, so the shared listener itself comes back.
            viewModelMenuOptionSelectedListener = mViewModelMenuOptionSelectedListener.setValue(viewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A hidden entry is GONE, so it takes no room in the menu; menuProfile follows
            // isFacebookEnabled and menuMbti follows isMBTIEnabled.
            this.menuProfile.setVisibility(viewModelIsFacebookEnabledGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.menuMbti.setVisibility(viewModelIsMBTIEnabledGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // One flag, isTestMode, controls these three entries together.
            this.menuBattleStickers.setVisibility(viewModelIsTestModeGet ? View.VISIBLE : View.GONE);
            this.menuGameOfStickers.setVisibility(viewModelIsTestModeGet ? View.VISIBLE : View.GONE);
            this.menuFortuneCookie.setVisibility(viewModelIsTestModeGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The same listener instance goes on every entry, so the View passed to
            // menuOptionSelected is the only thing that tells entries apart; passing null here
            // removes any earlier listener.
            this.menuProfile.setOnClickListener(viewModelMenuOptionSelectedListener);
            this.menuSearch.setOnClickListener(viewModelMenuOptionSelectedListener);
            this.menuSearchUsers.setOnClickListener(viewModelMenuOptionSelectedListener);
            this.menuFavorites.setOnClickListener(viewModelMenuOptionSelectedListener);
            this.menuMostPopular.setOnClickListener(viewModelMenuOptionSelectedListener);
            this.menuPopularImages.setOnClickListener(viewModelMenuOptionSelectedListener);
            this.menuPopularTexts.setOnClickListener(viewModelMenuOptionSelectedListener);
            this.menuTrendingMessages.setOnClickListener(viewModelMenuOptionSelectedListener);
            this.menuQuiz.setOnClickListener(viewModelMenuOptionSelectedListener);
            this.menuMbti.setOnClickListener(viewModelMenuOptionSelectedListener);
            this.menuUnlockTheme.setOnClickListener(viewModelMenuOptionSelectedListener);
            this.menuBattleStickers.setOnClickListener(viewModelMenuOptionSelectedListener);
            this.menuGameOfStickers.setOnClickListener(viewModelMenuOptionSelectedListener);
            this.menuFortuneCookie.setOnClickListener(viewModelMenuOptionSelectedListener);
            this.menuNotifications.setOnClickListener(viewModelMenuOptionSelectedListener);
            this.menuReminder.setOnClickListener(viewModelMenuOptionSelectedListener);
            this.menuHelpUs.setOnClickListener(viewModelMenuOptionSelectedListener);
            this.menuFeedback.setOnClickListener(viewModelMenuOptionSelectedListener);
            this.menuSettings.setOnClickListener(viewModelMenuOptionSelectedListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The fragment that receives clicks, replaced by setValue on each pass that touches
         * listeners.
         */
        private SideMenuFragment value;
        public OnClickListenerImpl setValue(SideMenuFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the tapped view unchanged to whatever fragment setValue last stored.
            value.menuOptionSelected(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
