/*
 * Binds a QuoteViewModel to a quote list row. Two observable booleans switch a highlight view and
 * a selection icon between VISIBLE and GONE, while position text, a rounded-corner image and
 * content text come from plain getters. Setting the model, calling invalidateAll, or a change
 * event from either observable ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock and updates only the views whose bits are set.
 * The two observables are tracked as local fields 0 and 1 and are re-registered on each pass, so a
 * new model replaces the old listeners.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.utils.BindingAdapters;
import com.test.quotegenerator.viewmodel.QuoteViewModel;

public class ItemQuoteBindingImpl extends ItemQuoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both tables null there are no included layouts and no views found by id alone, so
        // every slot in the bindings array comes from a tagged view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final View mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView5;

    public ItemQuoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of slots: the root at 0 plus the five bound views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemQuoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching the two observables registered as ids 0 and 1
        // in executeBindings.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[0]
            );
        // The tags used to find the views are cleared once each view is stored, and setRootTag
        // then links this binding to the root.
        this.container.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets every bit so the first rebind fills all five views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the invalidate-all bit, and every mask in executeBindings (0xd, 0xe, 0xc)
            // contains it, so one pass refreshes every view; assignment rather than OR drops
            // nothing, since this bit covers all others.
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
        // Stays true from any flag change until executeBindings clears the flags.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and any other id returns false. A value of another
        // type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((QuoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable QuoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is the model bit, and it is part of all three masks, so a new model refreshes
            // every view and re-registers both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The localFieldId values match the ids given to updateRegistration: 0 is
                // isHighlighted and 1 is isSelected.
                return onChangeViewModelIsHighlighted((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSelected((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsHighlighted(ObservableField<Boolean> ViewModelIsHighlighted, int fieldId) {
        // Only a whole-object change id sets bit 0x1 and returns true so a rebind is scheduled;
        // any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSelected(ObservableField<Boolean> ViewModelIsSelected, int fieldId) {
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
            // Copying and clearing under the lock means a change that arrives while the views
            // update sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuoteViewModel viewModel = mViewModel;
        ObservableField<Boolean> viewModelIsHighlighted = null;
        boolean viewModelIsHighlightedGet = false;
        ObservableField<Boolean> viewModelIsSelected = null;
        boolean viewModelIsSelectedGet = false;
        String viewModelPosition = null;
        String viewModelImageUrl = null;
        String viewModelContent = null;

        // 0xd is 0x1 | 0x4 | 0x8. For example, if only isSelected changed, the flags are 0x2, and
        // 0x2 & 0xd is 0, so the highlight view is left untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                viewModelIsHighlighted = viewModel.isHighlighted;
            }
            // With a null model this registers null, which drops the listener on the previous
            // model's observable.
            updateRegistration(0, viewModelIsHighlighted);
            if (viewModelIsHighlighted != null) {
                // safeUnbox turns a null Boolean into false, so an unset field hides the view.
                viewModelIsHighlightedGet = safeUnbox(viewModelIsHighlighted.get());
            }
        }
        // 0xe is 0x2 | 0x4 | 0x8, the same pattern for the selection observable.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                viewModelIsSelected = viewModel.isSelected;
            }
            updateRegistration(1, viewModelIsSelected);
            if (viewModelIsSelected != null) {
                viewModelIsSelectedGet = safeUnbox(viewModelIsSelected.get());
            }
        }
        // The getters are not observed, so position, image and content refresh only on a new model
        // or invalidateAll. With a null model they stay null.
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            viewModelPosition = viewModel.getPosition();
            viewModelImageUrl = viewModel.getImageUrl();
            viewModelContent = viewModel.getContent();
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // GONE rather than INVISIBLE, so a hidden highlight takes no layout space.
            this.mboundView1.setVisibility(viewModelIsHighlightedGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView5.setVisibility(viewModelIsSelectedGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPosition);
            // With a null model the adapter receives a null url.
            BindingAdapters.loadImageWithRoundCorners(this.mboundView3, viewModelImageUrl);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelContent);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
