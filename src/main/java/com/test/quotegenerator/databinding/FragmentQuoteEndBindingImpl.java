/*
 * Binds an EndQuoteFragment to the end-of-quote screen. Two ObservableField<Boolean> values
 * control which containers are visible, and a click listener forwards taps to the view model's
 * onNextClicked. Dirty bit 0x1 tracks isDisableRefreshButton, 0x2 isSwitchIntentionEnabled, 0x4
 * the view model and 0x8 a full refresh. executeBindings reads and clears these bits and updates
 * only the matching views.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.fragments.EndQuoteFragment;

public class FragmentQuoteEndBindingImpl extends FragmentQuoteEndBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The intentions container is reached through its id at slot 3; slots 0 to 2 are found by
        // binding tag.
        sViewsWithIds.put(R.id.intentions_switch_container, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    // listeners
    private OnClickListenerImpl mViewModelOnNextClickedListener;

    public FragmentQuoteEndBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the two tagged containers at 1 and 2, and the id-mapped
        // container at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentQuoteEndBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for isDisableRefreshButton and 1 for isSwitchIntentionEnabled.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 appears in every mask in executeBindings, so it refreshes everything.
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
        if (BR.viewModel == variableId) {
            setViewModel((EndQuoteFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EndQuoteFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view-model bit, which the masks 0xd, 0xe and 0xc all include, so the new
            // object's values and listener are all rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observable slot sets its own dirty bit; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDisableRefreshButton((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSwitchIntentionEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsDisableRefreshButton(ObservableField<Boolean> ViewModelIsDisableRefreshButton, int fieldId) {
        // Only a whole-field change, with BR._all, marks the bit; other field ids return false and
        // cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSwitchIntentionEnabled(ObservableField<Boolean> ViewModelIsSwitchIntentionEnabled, int fieldId) {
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
        EndQuoteFragment viewModel = mViewModel;
        ObservableField<Boolean> viewModelIsDisableRefreshButton = null;
        boolean viewModelIsDisableRefreshButtonGet = false;
        ObservableField<Boolean> viewModelIsSwitchIntentionEnabled = null;
        boolean viewModelIsSwitchIntentionEnabledGet = false;
        View.OnClickListener viewModelOnNextClickedListener = null;

        // 0xd is 0x1 plus 0x4 plus 0x8. For example, dirtyFlags 0x2 skips this block and updates
        // only mboundView2's visibility.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelIsDisableRefreshButton = viewModel.isDisableRefreshButton;
            }
            updateRegistration(0, viewModelIsDisableRefreshButton);
            if (viewModelIsDisableRefreshButton != null) {
                // safeUnbox turns a null Boolean into false, so an unset field shows mboundView1.
                viewModelIsDisableRefreshButtonGet = safeUnbox(viewModelIsDisableRefreshButton.get());
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                viewModelIsSwitchIntentionEnabled = viewModel.isSwitchIntentionEnabled;
            }
            updateRegistration(1, viewModelIsSwitchIntentionEnabled);
            if (viewModelIsSwitchIntentionEnabled != null) {
                viewModelIsSwitchIntentionEnabledGet = safeUnbox(viewModelIsSwitchIntentionEnabled.get());
            }
        }
        // 0xc is the view-model bit plus full refresh. The listener depends only on which view
        // model is bound, not on the two booleans.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            if (mViewModelOnNextClickedListener == null) {
                mViewModelOnNextClickedListener = new OnClickListenerImpl();
            }
            viewModelOnNextClickedListener = mViewModelOnNextClickedListener.setValue(viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // mboundView1 is hidden when isDisableRefreshButton is true and shown otherwise,
            // including when the view model or field is null.
            this.mboundView1.setVisibility(!viewModelIsDisableRefreshButtonGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // mboundView2 is shown only when isSwitchIntentionEnabled is true; null or false hides
            // it.
            this.mboundView2.setVisibility(viewModelIsSwitchIntentionEnabledGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // mboundView1 is the same container whose visibility depends on
            // isDisableRefreshButton; a null view model leaves it with no listener.
            this.mboundView1.setOnClickListener(viewModelOnNextClickedListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private EndQuoteFragment value;
        public OnClickListenerImpl setValue(EndQuoteFragment value) {
            this.value = value;
            // A null target yields a null listener, which clears the view's click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onNextClicked(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
