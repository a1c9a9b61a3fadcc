/*
 * Shows a QuotePageFragment's observable quoteText in tvQuote and refreshes it whenever that field
 * or the view model changes. Dirty bit 0x1 tracks quoteText, 0x2 the view model and 0x4 a full
 * refresh. executeBindings re-registers the listener on the current ObservableField before reading
 * it, so text changes keep triggering rebinds.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.fragments.QuotePageFragment;

public class FragmentQuoteBindingImpl extends FragmentQuoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentQuoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the FrameLayout root at 0 and the quote TextView at 1, both found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentQuoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, used for the view model's quoteText field.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            );
        this.tvQuote.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 lies inside the 0x7 mask used in executeBindings, so it forces the text to
            // be rebound.
            mDirtyFlags = 0x4L;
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
            setViewModel((QuotePageFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable QuotePageFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view-model bit so the next pass re-reads quoteText from the new object and
            // moves the listener to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuoteText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelQuoteText(ObservableField<String> ViewModelQuoteText, int fieldId) {
        // Only a whole-field change, with BR._all as an ObservableField's set sends, marks the
        // text dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        QuotePageFragment viewModel = mViewModel;
        ObservableField<String> viewModelQuoteText = null;
        String viewModelQuoteTextGet = null;

        // 0x7 covers all three bits, so any change re-reads the field; the text depends on nothing
        // else.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelQuoteText = viewModel.quoteText;
            }
            // Swaps the slot-0 listener to the current field, or drops it when the view model or
            // field is null.
            updateRegistration(0, viewModelQuoteText);
            if (viewModelQuoteText != null) {
                viewModelQuoteTextGet = viewModelQuoteText.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Sets null text, clearing the view, when there is no view model or the field holds
            // null.
            TextViewBindingAdapter.setText(this.tvQuote, viewModelQuoteTextGet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
