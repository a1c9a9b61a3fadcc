/*
 * Binds the main screen's views to a MainActivityViewModel. It shows or hides two progress bars, a
 * share frame, the mood-menu button and an image from the view model's observable flags, fills a
 * text view from the selected intention text, and routes four click targets to view-model methods.
 * Observable changes and setViewModel only set bits in a dirty mask under a lock and request a
 * rebind. executeBindings later snapshots and clears that mask, re-reads and re-registers only the
 * observables whose bits are set, and pushes the results to the views. The mood-menu and image
 * visibility both also need the sharing flag to be true.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.viewmodel.MainActivityViewModel;
import com.viewpagerindicator.CirclePageIndicator;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than bound, each with its fixed slot in the 18-element bindings
        // array; slots 0 to 7 hold the root and the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.top_panel, 9);
        sViewsWithIds.put(R.id.vp_photos, 10);
        sViewsWithIds.put(R.id.vp_photos_page_indicator, 11);
        sViewsWithIds.put(R.id.image_fab_menu, 12);
        sViewsWithIds.put(R.id.bottom_panel, 13);
        sViewsWithIds.put(R.id.vp_quotes, 14);
        sViewsWithIds.put(R.id.iv_main_action, 15);
        sViewsWithIds.put(R.id.vp_quotes_page_indicator, 16);
        sViewsWithIds.put(R.id.text_fab_menu, 17);
    }
    // views
    @NonNull
    private final ProgressBar mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final FrameLayout mboundView4;
    @NonNull
    private final ProgressBar mboundView5;
    @NonNull
    private final ImageView mboundView7;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnMoodMenuClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mViewModelOnExpertModeClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mViewModelOnMainShareActionClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mViewModelOnMainMenuClickedAndroidViewViewOnClickListener;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 18 views that the private
        // constructor casts by slot, so a layout change must keep these slot numbers and casts in
        // step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange and the
        // ids passed to updateRegistration in executeBindings.
        super(bindingComponent, root, 6
            , (FrameLayout) bindings[13]
            , (FrameLayout) bindings[2]
            , (LinearLayout) bindings[8]
            , (DrawerLayout) bindings[0]
            , (FloatingActionButton) bindings[6]
            , (FloatingActionMenu) bindings[12]
            , (ImageView) bindings[15]
            , (FloatingActionMenu) bindings[17]
            , (FrameLayout) bindings[9]
            , (ViewPager) bindings[10]
            , (CirclePageIndicator) bindings[11]
            , (ViewPager) bindings[14]
            , (CirclePageIndicator) bindings[16]
            );
        // Tags on the bound views are reset to null once the views have been mapped into their
        // fields.
        this.btnSelectCategory.setTag(null);
        this.drawerLayout.setTag(null);
        this.fabMoodMenu.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // The dirty mask starts as all ones from its field initializer; invalidateAll replaces it
        // with only the full-rebind bit, so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Mask bits: 0x1 photo loading, 0x2 sharing enabled, 0x4
                // quotes loading, 0x8 mood menu enabled, 0x10 expert mode enabled, 0x20 intention
                // text, 0x40 view model replaced, 0x80 full rebind. 0x80 is in every top-level
                // test mask in executeBindings, so this one bit re-reads every value and updates
                // every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind is owed; there are no included layouts whose own
            // pending state would need checking as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; for any other id nothing is stored
        // and false tells the caller so.
        if (BR.viewModel == variableId) {
            setViewModel((MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every top-level mask, so a new view model makes the next pass re-read
            // all observables from it, re-register them against the new instance and rebuild the
            // click listeners.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding's viewModel property about the change; requestRebind
        // then schedules executeBindings instead of running it inline.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, one per view-model observable; an
        // unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPhotoLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsSharingEnabled((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsQuotesLoading((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsMoodMenuEnabled((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsExpertModeEnabled((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelSelectedIntentionText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPhotoLoading(ObservableBoolean ViewModelIsPhotoLoading, int fieldId) {
        // Only a BR._all notification marks the slot dirty; returning true lets the base class
        // request a rebind, while any other field id returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSharingEnabled(ObservableField<Boolean> ViewModelIsSharingEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsQuotesLoading(ObservableField<Boolean> ViewModelIsQuotesLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMoodMenuEnabled(ObservableField<Boolean> ViewModelIsMoodMenuEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsExpertModeEnabled(ObservableBoolean ViewModelIsExpertModeEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedIntentionText(ObservableField<String> ViewModelSelectedIntentionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When a block below runs with a null view model or a null observable, its boolean stays
        // false, so the computed visibility is View.GONE, the text stays null and the listeners
        // stay null.
        int viewModelIsPhotoLoadingViewVISIBLEViewGONE = 0;
        int viewModelIsSharingEnabledViewVISIBLEViewGONE = 0;
        int viewModelIsQuotesLoadingViewVISIBLEViewGONE = 0;
        MainActivityViewModel viewModel = mViewModel;
        int viewModelIsMoodMenuEnabledViewVISIBLEViewGONE = 0;
        ObservableField<Boolean> viewModelIsMoodMenuEnabled = null;
        Boolean viewModelIsMoodMenuEnabledGet = null;
        boolean viewModelIsSharingEnabledGetViewModelIsMoodMenuEnabledGet = false;
        OnClickListenerImpl viewModelOnMoodMenuClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnExpertModeClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelOnMainShareActionClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelOnMainMenuClickedAndroidViewViewOnClickListener = null;
        ObservableField<Boolean> viewModelIsSharingEnabled = null;
        boolean viewModelIsSharingEnabledGet = false;
        ObservableField<Boolean> viewModelIsQuotesLoading = null;
        ObservableField<String> viewModelSelectedIntentionText = null;
        String viewModelSelectedIntentionTextGet = null;
        boolean viewModelIsQuotesLoadingGet = false;
        boolean viewModelIsExpertModeEnabledGet = false;
        int viewModelIsExpertModeEnabledViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelIsExpertModeEnabled = null;
        boolean viewModelIsPhotoLoadingGet = false;
        ObservableBoolean viewModelIsPhotoLoading = null;

        // 0xff covers every change bit; the higher bits from 0x100 upward are set only inside this
        // method to record which side of a condition was taken.
        if ((dirtyFlags & 0xffL) != 0) {


            // Group 0xc1: the photo-loading flag changed, the view model was replaced, or a full
            // rebind was asked for.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isPhotoLoading
                        viewModelIsPhotoLoading = viewModel.isPhotoLoading;
                    }
                    // Points slot 0 at the observable just read, replacing any earlier one, so its
                    // later changes arrive in onFieldChange case 0.
                    updateRegistration(0, viewModelIsPhotoLoading);


                    if (viewModelIsPhotoLoading != null) {
                        // read ViewModel.isPhotoLoading.get()
                        viewModelIsPhotoLoadingGet = viewModelIsPhotoLoading.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelIsPhotoLoadingGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // val ViewModel.isPhotoLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsPhotoLoadingViewVISIBLEViewGONE = ((viewModelIsPhotoLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Listeners are rebuilt only on a new view model or a full rebind. Each listener
            // object is created once per binding and reused, and setValue returns null when there
            // is no view model.
            if ((dirtyFlags & 0xc0L) != 0) {



                if (viewModel != null) {
                    // read viewModel::onMoodMenuClicked
                    viewModelOnMoodMenuClickedAndroidViewViewOnClickListener = (((mViewModelOnMoodMenuClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnMoodMenuClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnMoodMenuClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
                if (viewModel != null) {
                    // read viewModel::onExpertModeClicked
                    viewModelOnExpertModeClickedAndroidViewViewOnClickListener = (((mViewModelOnExpertModeClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnExpertModeClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnExpertModeClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
                if (viewModel != null) {
                    // read viewModel::onMainShareActionClicked
                    viewModelOnMainShareActionClickedAndroidViewViewOnClickListener = (((mViewModelOnMainShareActionClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnMainShareActionClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnMainShareActionClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
                if (viewModel != null) {
                    // read viewModel::onMainMenuClicked
                    viewModelOnMainMenuClickedAndroidViewViewOnClickListener = (((mViewModelOnMainMenuClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnMainMenuClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnMainMenuClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            // Mask 0xda includes the mood-menu (0x8) and expert-mode (0x10) bits besides the
            // sharing bit, because both derived visibilities below depend on the sharing flag, so
            // it is re-read when either of them changes.
            if ((dirtyFlags & 0xdaL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isSharingEnabled
                        viewModelIsSharingEnabled = viewModel.isSharingEnabled;
                    }
                    updateRegistration(1, viewModelIsSharingEnabled);


                    // A null field or null value leaves the flag false; safeUnbox maps a null
                    // Boolean to false.
                    if (viewModelIsSharingEnabled != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isSharingEnabled.get())
                        viewModelIsSharingEnabledGet = ViewDataBinding.safeUnbox(viewModelIsSharingEnabled.get());
                    }
                // Mood-menu group 0xca: when sharing is true, 0x2000 is set and isMoodMenuEnabled
                // is read further down; when sharing is false that observable is not read at all.
                if((dirtyFlags & 0xcaL) != 0) {
                    if(viewModelIsSharingEnabledGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelIsSharingEnabledGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // Expert-mode group 0xd2: when sharing is true, 0x200000 is set so
                // isExpertModeEnabled is read further down.
                if((dirtyFlags & 0xd2L) != 0) {
                    if(viewModelIsSharingEnabledGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // val ViewModel.isSharingEnabled.get() ? View.VISIBLE : View.GONE
                    viewModelIsSharingEnabledViewVISIBLEViewGONE = ((viewModelIsSharingEnabledGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Group 0xc4 re-reads the quotes-loading flag for the second progress bar, with null
            // giving false through safeUnbox.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isQuotesLoading
                        viewModelIsQuotesLoading = viewModel.isQuotesLoading;
                    }
                    updateRegistration(2, viewModelIsQuotesLoading);


                    if (viewModelIsQuotesLoading != null) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isQuotesLoading.get())
                        viewModelIsQuotesLoadingGet = ViewDataBinding.safeUnbox(viewModelIsQuotesLoading.get());
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelIsQuotesLoadingGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // val ViewModel.isQuotesLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsQuotesLoadingViewVISIBLEViewGONE = ((viewModelIsQuotesLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Group 0xe0: the intention text is re-read when it changes, on a new view model or on
            // a full rebind; a null field or value leaves the text null.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.selectedIntentionText
                        viewModelSelectedIntentionText = viewModel.selectedIntentionText;
                    }
                    updateRegistration(5, viewModelSelectedIntentionText);


                    if (viewModelSelectedIntentionText != null) {
                        // read ViewModel.selectedIntentionText.get()
                        viewModelSelectedIntentionTextGet = viewModelSelectedIntentionText.get();
                    }
            }
        }
        // Reached only when sharing was true in a pass covering the mood-menu group, so slot 3 is
        // registered only then.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isMoodMenuEnabled
                    viewModelIsMoodMenuEnabled = viewModel.isMoodMenuEnabled;
                }
                updateRegistration(3, viewModelIsMoodMenuEnabled);


                if (viewModelIsMoodMenuEnabled != null) {
                    // read ViewModel.isMoodMenuEnabled.get()
                    viewModelIsMoodMenuEnabledGet = viewModelIsMoodMenuEnabled.get();
                }
        }
        // Reached only when sharing was true in a pass covering the expert-mode group, so slot 4
        // is registered only then.
        if ((dirtyFlags & 0x200000L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isExpertModeEnabled
                    viewModelIsExpertModeEnabled = viewModel.isExpertModeEnabled;
                }
                updateRegistration(4, viewModelIsExpertModeEnabled);


                if (viewModelIsExpertModeEnabled != null) {
                    // read ViewModel.isExpertModeEnabled.get()
                    viewModelIsExpertModeEnabledGet = viewModelIsExpertModeEnabled.get();
                }
        }

        // Example: sharing true and mood menu true give View.VISIBLE for fabMoodMenu. If sharing
        // is false, the result is false and the button is GONE without the mood-menu value being
        // consulted.
        if ((dirtyFlags & 0xcaL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isSharingEnabled.get() ? ViewModel.isMoodMenuEnabled.get() : false)
                viewModelIsSharingEnabledGetViewModelIsMoodMenuEnabledGet = ViewDataBinding.safeUnbox(((viewModelIsSharingEnabledGet) ? (viewModelIsMoodMenuEnabledGet) : (false)));


                if ((dirtyFlags & 0xcaL) != 0) {
                    if (viewModelIsSharingEnabledGetViewModelIsMoodMenuEnabledGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                viewModelIsMoodMenuEnabledViewVISIBLEViewGONE = ((viewModelIsSharingEnabledGetViewModelIsMoodMenuEnabledGet) ? (View.VISIBLE) : (View.GONE));
        }
        // The expert-mode variable is reused to hold the combined value. Example: sharing true and
        // expert mode false give GONE for the image, and sharing false gives GONE whatever the
        // expert-mode flag holds.
        if ((dirtyFlags & 0xd2L) != 0) {

            // val ViewModel.isSharingEnabled.get() ? ViewModel.isExpertModeEnabled.get() : false
            viewModelIsExpertModeEnabledGet = ((viewModelIsSharingEnabledGet) ? (viewModelIsExpertModeEnabledGet) : (false));
                if (viewModelIsExpertModeEnabledGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }


                viewModelIsExpertModeEnabledViewVISIBLEViewGONE = ((viewModelIsExpertModeEnabledGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Click routing: btnSelectCategory goes to onMainMenuClicked, fabMoodMenu to
        // onMoodMenuClicked, the share frame to onMainShareActionClicked and the image to
        // onExpertModeClicked. With no view model all four listeners are null.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.btnSelectCategory.setOnClickListener(viewModelOnMainMenuClickedAndroidViewViewOnClickListener);
            this.fabMoodMenu.setOnClickListener(viewModelOnMoodMenuClickedAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(viewModelOnMainShareActionClickedAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(viewModelOnExpertModeClickedAndroidViewViewOnClickListener);
        }
        // Each view update is guarded by the same mask as the value it uses, so a view is touched
        // only when its inputs may have changed.
        if ((dirtyFlags & 0xcaL) != 0) {

            this.fabMoodMenu.setVisibility(viewModelIsMoodMenuEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView1.setVisibility(viewModelIsPhotoLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelSelectedIntentionTextGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The share frame is visible exactly when the sharing flag is true.
            this.mboundView4.setVisibility(viewModelIsSharingEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView5.setVisibility(viewModelIsQuotesLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd2L) != 0) {

            // The image needs both the sharing and expert-mode flags to be true before it becomes
            // visible.
            this.mboundView7.setVisibility(viewModelIsExpertModeEnabledViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The view model the click goes to, replaced by setValue whenever a new view model is
         * bound.
         */
        private MainActivityViewModel value;
        public OnClickListenerImpl setValue(MainActivityViewModel value) {
            this.value = value;
            // Returning null for a null view model makes the binding install no listener at all,
            // instead of one that would call into nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards the clicked view to the view model's mood-menu handler.
            value.onMoodMenuClicked(view); 
        }
    }
    /**
     * Same shape as the mood-menu listener, but forwards to onExpertModeClicked.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private MainActivityViewModel value;
        public OnClickListenerImpl1 setValue(MainActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onExpertModeClicked(view); 
        }
    }
    /**
     * Same shape as the mood-menu listener, but forwards to onMainShareActionClicked.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private MainActivityViewModel value;
        public OnClickListenerImpl2 setValue(MainActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onMainShareActionClicked(view); 
        }
    }
    /**
     * Same shape as the mood-menu listener, but forwards to onMainMenuClicked.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private MainActivityViewModel value;
        public OnClickListenerImpl3 setValue(MainActivityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            value.onMainMenuClicked(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
