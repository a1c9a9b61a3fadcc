/*
 * Keeps the fragment_picture_end views in step with an EndPictureFragment by way of a bitmask,
 * mDirtyFlags. setViewModel, invalidateAll and changes reported by the fragment's two
 * ObservableField<Boolean> fields, isThemeEnabled and isShowHelpUs, set bits and request a rebind.
 * executeBindings then takes and clears the mask under the lock and updates only the views whose
 * bits are set. Click handling goes through small cached listener objects that forward to the
 * fragment's option, next and help methods. The theme flag swaps visibility between mboundView1
 * and the next hint, and the help flag shows or hides mboundView5.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;

public class FragmentPictureEndBindingImpl extends FragmentPictureEndBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id. Slots 8 to 13 are the
     * option images and texts, while slots 0 to 7 are the views the layout tags for binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_option1, 8);
        sViewsWithIds.put(R.id.tv_option1, 9);
        sViewsWithIds.put(R.id.iv_option2, 10);
        sViewsWithIds.put(R.id.tv_option2, 11);
        sViewsWithIds.put(R.id.iv_option3, 12);
        sViewsWithIds.put(R.id.tv_option3, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView1, mboundView5 and mboundView7 have no public field. From executeBindings, 1
     * follows the theme flag, 5 is the help target and follows the help flag, and 7 is a next
     * target.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    // listeners
    private OnClickListenerImpl mViewModelOnOption3ClickedAndroidViewViewOnClickListener;
    /**
     * Each listener is created lazily on the first bind with a non-null viewModel and is reused
     * after that, only having its target swapped by setValue.
     */
    private OnClickListenerImpl1 mViewModelOnOption2ClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnOption1ClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnNextClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelOnHelpClickedAndroidViewViewOnClickListener;

    public FragmentPictureEndBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array (slots 0 to 13), which mapBindings fills by walking
        // the tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentPictureEndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: id 0 is isThemeEnabled and id 1 is isShowHelpUs, matching
        // the updateRegistration calls and the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // The tags on these views served only to let mapBindings find them; clearing them leaves
        // the tag free for other use.
        this.btnOption1.setTag(null);
        this.btnOption2.setTag(null);
        this.btnOption3.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.tvNextHint.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Each mask executeBindings tests (0xc, 0xd, 0xe)
                // contains it, so setting it alone runs every branch; for example 0x8 & 0xd = 0x8,
                // which is nonzero.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set. Because mDirtyFlags starts as all ones, this also holds
            // before the constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is recognised; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.test.quotegenerator.fragments.EndPictureFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in all three masks, so the next pass rebuilds the listeners and re-reads and
     * re-registers both observable fields. Null is accepted, and then the listeners become null
     * and both Boolean reads fall back to false.
     */
    public void setViewModel(@Nullable com.test.quotegenerator.fragments.EndPictureFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the ids given to updateRegistration. Returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsThemeEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowHelpUs((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsThemeEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsThemeEnabled, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableField reports when its value is
        // set, marks bit 0x1; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowHelpUs(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowHelpUs, int fieldId) {
        // Same rule as the theme handler, but it marks bit 0x2, so only the help view's block
        // reruns.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared inside the lock, so a change that arrives mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsThemeEnabled = null;
        int viewModelIsThemeEnabledViewVISIBLEViewGONE = 0;
        com.test.quotegenerator.fragments.EndPictureFragment viewModel = mViewModel;
        int viewModelIsThemeEnabledViewVISIBLEViewGONEIntViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsShowHelpUsGet = null;
        boolean viewModelIsShowHelpUsGetBoolean = false;
        android.view.View.OnClickListener viewModelOnOption2ClickedAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsShowHelpUs = null;
        android.view.View.OnClickListener viewModelOnNextClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnOption3ClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnHelpClickedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnOption1ClickedAndroidViewViewOnClickListener = null;
        int viewModelIsShowHelpUsGetBooleanViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsThemeEnabledGet = null;
        boolean viewModelIsThemeEnabledGetBoolean = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc is the viewModel bit 0x4 or the full-refresh bit 0x8; a change to an observable
            // field alone (0x1 or 0x2) leaves the listeners untouched.
            if ((dirtyFlags & 0xcL) != 0) {
                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // With a null viewModel the listener locals stay null, so the setOnClickListener
                // calls below clear the handlers.
                if (viewModelJavaLangObjectNull) {

                    if ((dirtyFlags & 0xcL) != 0) {
                        if(mViewModelOnOption2ClickedAndroidViewViewOnClickListener == null) {
                            mViewModelOnOption2ClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        // setValue returns the same cached listener, now pointing at viewModel, so
                        // a rebind does not allocate a new object.
                        viewModelOnOption2ClickedAndroidViewViewOnClickListener = mViewModelOnOption2ClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    }
                    if ((dirtyFlags & 0xcL) != 0) {
                        if(mViewModelOnNextClickedAndroidViewViewOnClickListener == null) {
                            mViewModelOnNextClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                        }
                        viewModelOnNextClickedAndroidViewViewOnClickListener = mViewModelOnNextClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    }
                    if ((dirtyFlags & 0xcL) != 0) {
                        if(mViewModelOnOption3ClickedAndroidViewViewOnClickListener == null) {
                            mViewModelOnOption3ClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        viewModelOnOption3ClickedAndroidViewViewOnClickListener = mViewModelOnOption3ClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    }
                    if ((dirtyFlags & 0xcL) != 0) {
                        if(mViewModelOnHelpClickedAndroidViewViewOnClickListener == null) {
                            mViewModelOnHelpClickedAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                        }
                        viewModelOnHelpClickedAndroidViewViewOnClickListener = mViewModelOnHelpClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    }
                    if ((dirtyFlags & 0xcL) != 0) {
                        if(mViewModelOnOption1ClickedAndroidViewViewOnClickListener == null) {
                            mViewModelOnOption1ClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        viewModelOnOption1ClickedAndroidViewViewOnClickListener = mViewModelOnOption1ClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    }
                }
            }


            // 0xd is 0x1, 0x4 and 0x8 together. For example, isThemeEnabled.set(true) makes
            // onFieldChange set 0x1; 0x1 & 0xd is nonzero, so this block and its view update run,
            // while 0x1 & 0xc is 0, so the listeners are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isThemeEnabled
                        viewModelIsThemeEnabled = viewModel.isThemeEnabled;
                    }
                    // This runs even when viewModel is null, so the observer moves to the current
                    // field object and is dropped when that object is null.
                    updateRegistration(0, viewModelIsThemeEnabled);


                    // A missing field leaves the Boolean null, and safeUnbox turns null into
                    // false. That hides mboundView1 and shows tvNextHint.
                    if (viewModelIsThemeEnabled != null) {
                        // read viewModel.isThemeEnabled.get()
                        viewModelIsThemeEnabledGet = viewModelIsThemeEnabled.get();
                    }


                    // read safeUnbox(viewModel.isThemeEnabled.get())
                    viewModelIsThemeEnabledGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsThemeEnabledGet);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsThemeEnabledGetBoolean) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read safeUnbox(viewModel.isThemeEnabled.get()) ? View.VISIBLE : View.GONE
                    viewModelIsThemeEnabledViewVISIBLEViewGONE = ((viewModelIsThemeEnabledGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !safeUnbox(viewModel.isThemeEnabled.get())
                    viewModelIsThemeEnabledGetBoolean = !viewModelIsThemeEnabledGetBoolean;


                    // read !safeUnbox(viewModel.isThemeEnabled.get()) ? View.VISIBLE : View.GONE
                    viewModelIsThemeEnabledViewVISIBLEViewGONEIntViewVISIBLEViewGONE = ((viewModelIsThemeEnabledGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is 0x2, 0x4 and 0x8 together. As with the theme flag, a null viewModel, field or
            // value unboxes to false, which gives GONE.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowHelpUs
                        viewModelIsShowHelpUs = viewModel.isShowHelpUs;
                    }
                    // Id 1 must match the case in onFieldChange that sets bit 0x2.
                    updateRegistration(1, viewModelIsShowHelpUs);


                    if (viewModelIsShowHelpUs != null) {
                        // read viewModel.isShowHelpUs.get()
                        viewModelIsShowHelpUsGet = viewModelIsShowHelpUs.get();
                    }


                    // read safeUnbox(viewModel.isShowHelpUs.get())
                    viewModelIsShowHelpUsGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowHelpUsGet);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsShowHelpUsGetBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read safeUnbox(viewModel.isShowHelpUs.get()) ? View.VISIBLE : View.GONE
                    viewModelIsShowHelpUsGetBooleanViewVISIBLEViewGONE = ((viewModelIsShowHelpUsGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // mboundView7 and tvNextHint both get the next listener, so tapping either calls
            // onNextClicked.
            this.btnOption1.setOnClickListener(viewModelOnOption1ClickedAndroidViewViewOnClickListener);
            this.btnOption2.setOnClickListener(viewModelOnOption2ClickedAndroidViewViewOnClickListener);
            this.btnOption3.setOnClickListener(viewModelOnOption3ClickedAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(viewModelOnHelpClickedAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(viewModelOnNextClickedAndroidViewViewOnClickListener);
            this.tvNextHint.setOnClickListener(viewModelOnNextClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The two values are opposites, so only one view shows: a theme flag of true gives
            // mboundView1 VISIBLE and tvNextHint GONE, and false gives the reverse.
            this.mboundView1.setVisibility(viewModelIsThemeEnabledViewVISIBLEViewGONE);
            this.tvNextHint.setVisibility(viewModelIsThemeEnabledViewVISIBLEViewGONEIntViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView5.setVisibility(viewModelIsShowHelpUsGetBooleanViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target for onOption3Clicked, set by setValue; onClick uses it without a null check.
         */
        private com.test.quotegenerator.fragments.EndPictureFragment value;
        /**
         * Returns null for a null target, so the caller installs no listener rather than one
         * holding nothing.
         */
        public OnClickListenerImpl setValue(com.test.quotegenerator.fragments.EndPictureFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onOption3Clicked(arg0); 
        }
    }
    /**
     * Same setValue contract as OnClickListenerImpl, but it forwards clicks to onOption2Clicked on
     * btnOption2.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.test.quotegenerator.fragments.EndPictureFragment value;
        public OnClickListenerImpl1 setValue(com.test.quotegenerator.fragments.EndPictureFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onOption2Clicked(arg0); 
        }
    }
    /**
     * Same contract as OnClickListenerImpl; it forwards clicks on btnOption1 to onOption1Clicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.test.quotegenerator.fragments.EndPictureFragment value;
        public OnClickListenerImpl2 setValue(com.test.quotegenerator.fragments.EndPictureFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onOption1Clicked(arg0); 
        }
    }
    /**
     * Same contract as OnClickListenerImpl; it is shared by mboundView7 and tvNextHint and calls
     * onNextClicked.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.test.quotegenerator.fragments.EndPictureFragment value;
        public OnClickListenerImpl3 setValue(com.test.quotegenerator.fragments.EndPictureFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onNextClicked(arg0); 
        }
    }
    /**
     * Same contract as OnClickListenerImpl; it is attached to mboundView5 and calls onHelpClicked.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.test.quotegenerator.fragments.EndPictureFragment value;
        public OnClickListenerImpl4 setValue(com.test.quotegenerator.fragments.EndPictureFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onHelpClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isThemeEnabled
        flag 1 (0x2L): viewModel.isShowHelpUs
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L), flag 8 (0x100L): safeUnbox(viewModel.isThemeEnabled.get()) is false
        flag 5 (0x20L), flag 9 (0x200L): safeUnbox(viewModel.isThemeEnabled.get()) is true
        flag 6 (0x40L): safeUnbox(viewModel.isShowHelpUs.get()) is false
        flag 7 (0x80L): safeUnbox(viewModel.isShowHelpUs.get()) is true
    flag mapping end*/
}
