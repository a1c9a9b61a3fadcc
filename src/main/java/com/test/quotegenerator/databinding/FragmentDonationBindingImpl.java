/*
 * Connects the donation layout to a DonationFragment. Two ObservableBoolean fields,
 * isAppRatingAdditionalEnabled and isUserAlreadyRated, drive the visibility of two text views.
 * Five fragment handlers are wired as click listeners on the star images and four buttons.
 * setViewModel sets bit 0x4, observable changes set 0x1 or 0x2 through onFieldChange, and
 * invalidateAll sets 0x8. executeBindings clears the word, refreshes only the parts whose mask
 * matches, and rebinds one reusable listener object per handler to the current fragment.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.fragments.tabs.DonationFragment;

public class FragmentDonationBindingImpl extends FragmentDonationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the rating image and the promotion container are looked up by id. Slots 1 to 11 are
        // views found through binding tags, and slot 0 is the root ScrollView.
        sViewsWithIds.put(R.id.iv_rating, 12);
        sViewsWithIds.put(R.id.promotion_container, 13);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final Button mboundView8;
    @NonNull
    private final Button mboundView9;
    @NonNull
    private final Button mboundView10;
    @NonNull
    private final Button mboundView11;
    // listeners
    private OnClickListenerImpl mViewModelOnStarSelectedListener;
    /**
     * This and the other listener fields are created lazily on the first pass with a non-null
     * fragment and then kept. Later passes only swap the fragment they forward to.
     */
    private OnClickListenerImpl1 mViewModelOnShareFacebookListener;
    private OnClickListenerImpl2 mViewModelOnInviteFacebookListener;
    private OnClickListenerImpl3 mViewModelOnShareWhatsAppListener;
    private OnClickListenerImpl4 mViewModelOnShareTwitterListener;

    public FragmentDonationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: root 0, stars 1 to 5, text views 6 and 7, buttons 8 to 11, and the id views 12
        // and 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentDonationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives observer slot 0 to isAppRatingAdditionalEnabled and slot 1 to
        // isUserAlreadyRated.
        super(bindingComponent, root, 2
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[13]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            );
        // The star images were found through binding tags; their tags are cleared now that the
        // views are held in fields.
        this.star1.setTag(null);
        this.star2.setTag(null);
        this.star3.setTag(null);
        this.star4.setTag(null);
        this.star5.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (Button) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (Button) bindings[11];
        this.mboundView11.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-invalidation bit, and all three masks in executeBindings (0xd, 0xe
            // and 0xc) include it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and other ids return false. The cast throws if the object
        // is not a DonationFragment.
        if (BR.viewModel == variableId) {
            setViewModel((DonationFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DonationFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 means the fragment reference changed, so on the next pass both observables
            // are re-read and all five listeners are rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAppRatingAdditionalEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsUserAlreadyRated((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsAppRatingAdditionalEnabled(ObservableBoolean ViewModelIsAppRatingAdditionalEnabled, int fieldId) {
        // Only BR._all, the id ObservableBoolean reports on set, marks the bit, and returning true
        // asks the base class to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsUserAlreadyRated(ObservableBoolean ViewModelIsUserAlreadyRated, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DonationFragment viewModel = mViewModel;
        ObservableBoolean viewModelIsAppRatingAdditionalEnabled = null;
        boolean viewModelIsAppRatingAdditionalEnabledGet = false;
        ObservableBoolean viewModelIsUserAlreadyRated = null;
        boolean viewModelIsUserAlreadyRatedGet = false;
        View.OnClickListener viewModelOnStarSelectedListener = null;
        View.OnClickListener viewModelOnShareFacebookListener = null;
        View.OnClickListener viewModelOnInviteFacebookListener = null;
        View.OnClickListener viewModelOnShareWhatsAppListener = null;
        View.OnClickListener viewModelOnShareTwitterListener = null;

        // 0xd is 0x1 | 0x4 | 0x8. For example, if only isUserAlreadyRated changed, dirtyFlags is
        // 0x2, this block is skipped, and mboundView6 keeps its visibility.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelIsAppRatingAdditionalEnabled = viewModel.isAppRatingAdditionalEnabled;
            }
            // Registering null drops the observer from a previous fragment's field when the
            // fragment becomes null.
            updateRegistration(0, viewModelIsAppRatingAdditionalEnabled);
            if (viewModelIsAppRatingAdditionalEnabled != null) {
                viewModelIsAppRatingAdditionalEnabledGet = viewModelIsAppRatingAdditionalEnabled.get();
            }
        }
        // 0xe is 0x2 | 0x4 | 0x8, the isUserAlreadyRated counterpart.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                viewModelIsUserAlreadyRated = viewModel.isUserAlreadyRated;
            }
            updateRegistration(1, viewModelIsUserAlreadyRated);
            if (viewModelIsUserAlreadyRated != null) {
                viewModelIsUserAlreadyRatedGet = viewModelIsUserAlreadyRated.get();
            }
        }
        // 0xc is 0x4 | 0x8: listeners depend only on the fragment reference, so an observable flip
        // alone leaves them untouched. With a null fragment the locals stay null, and the views
        // below lose their click handlers.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            if (mViewModelOnStarSelectedListener == null) {
                mViewModelOnStarSelectedListener = new OnClickListenerImpl();
            }
            // For a non-null fragment, setValue returns the same instance, so each view keeps the
            // same listener object across rebinds.
            viewModelOnStarSelectedListener = mViewModelOnStarSelectedListener.setValue(viewModel);
            if (mViewModelOnShareFacebookListener == null) {
                mViewModelOnShareFacebookListener = new OnClickListenerImpl1();
            }
            viewModelOnShareFacebookListener = mViewModelOnShareFacebookListener.setValue(viewModel);
            if (mViewModelOnInviteFacebookListener == null) {
                mViewModelOnInviteFacebookListener = new OnClickListenerImpl2();
            }
            viewModelOnInviteFacebookListener = mViewModelOnInviteFacebookListener.setValue(viewModel);
            if (mViewModelOnShareWhatsAppListener == null) {
                mViewModelOnShareWhatsAppListener = new OnClickListenerImpl3();
            }
            viewModelOnShareWhatsAppListener = mViewModelOnShareWhatsAppListener.setValue(viewModel);
            if (mViewModelOnShareTwitterListener == null) {
                mViewModelOnShareTwitterListener = new OnClickListenerImpl4();
            }
            viewModelOnShareTwitterListener = mViewModelOnShareTwitterListener.setValue(viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // False gives GONE, which includes the case where the fragment or its field is null.
            this.mboundView6.setVisibility(viewModelIsAppRatingAdditionalEnabledGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView7.setVisibility(viewModelIsUserAlreadyRatedGet ? View.VISIBLE : View.GONE);
        }
        // All five stars share one listener, and onStarSelected receives the clicked view as its
        // argument.
        if ((dirtyFlags & 0xcL) != 0) {
            this.star1.setOnClickListener(viewModelOnStarSelectedListener);
            this.star2.setOnClickListener(viewModelOnStarSelectedListener);
            this.star3.setOnClickListener(viewModelOnStarSelectedListener);
            this.star4.setOnClickListener(viewModelOnStarSelectedListener);
            this.star5.setOnClickListener(viewModelOnStarSelectedListener);
            this.mboundView8.setOnClickListener(viewModelOnShareFacebookListener);
            this.mboundView9.setOnClickListener(viewModelOnInviteFacebookListener);
            this.mboundView10.setOnClickListener(viewModelOnShareWhatsAppListener);
            this.mboundView11.setOnClickListener(viewModelOnShareTwitterListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * The fragment this listener forwards to; setValue replaces it on each rebind.
         */
        private DonationFragment value;
        public OnClickListenerImpl setValue(DonationFragment value) {
            this.value = value;
            // Yields null for a null fragment, so the result can go straight to setOnClickListener
            // to clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls whichever fragment setValue stored last, passing the clicked view.
            value.onStarSelected(arg0);
        }
    }
    /**
     * Same reuse pattern as OnClickListenerImpl, forwarding clicks to onShareFacebook.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private DonationFragment value;
        public OnClickListenerImpl1 setValue(DonationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onShareFacebook(arg0);
        }
    }
    /**
     * Same reuse pattern, forwarding clicks to onInviteFacebook.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private DonationFragment value;
        public OnClickListenerImpl2 setValue(DonationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onInviteFacebook(arg0);
        }
    }
    /**
     * Same reuse pattern, forwarding clicks to onShareWhatsApp.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private DonationFragment value;
        public OnClickListenerImpl3 setValue(DonationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onShareWhatsApp(arg0);
        }
    }
    /**
     * Same reuse pattern, forwarding clicks to onShareTwitter.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private DonationFragment value;
        public OnClickListenerImpl4 setValue(DonationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onShareTwitter(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
