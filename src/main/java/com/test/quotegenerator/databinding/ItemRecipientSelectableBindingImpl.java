/*
 * Binds a RecipientSelectableViewModel to a recipient row. The image url goes to an ImageView via
 * BindingAdapters.loadImage, the title goes to a text view, and clicks on the row root are
 * forwarded to the model's onItemClicked through a reused OnClickListenerImpl. The switch is found
 * by id alone and receives no binding. Only setViewModel and invalidateAll set dirty bits. Nothing
 * is observed, so a later change to the model's title or image shows only after the model is set
 * again or invalidateAll runs.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.R;
import com.test.quotegenerator.utils.BindingAdapters;
import com.test.quotegenerator.viewmodel.RecipientSelectableViewModel;

public class ItemRecipientSelectableBindingImpl extends ItemRecipientSelectableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the switch is found by id, at slot 3. The root and slots 1 and 2 come from tagged
        // views.
        sViewsWithIds.put(R.id.recipient_switch, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // listeners
    private OnClickListenerImpl mViewModelOnItemClickedListener;

    public ItemRecipientSelectableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the image, the title and the switch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemRecipientSelectableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count means no observable is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (Switch) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit; with the model bit 0x1 it forms the 0x3 mask used in
            // executeBindings.
            mDirtyFlags = 0x2L;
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
            setViewModel((RecipientSelectableViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecipientSelectableViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks a new model. Either bit alone passes the 0x3 test, so all three views
            // refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecipientSelectableViewModel viewModel = mViewModel;
        String viewModelImageUrl = null;
        String viewModelTitle = null;
        View.OnClickListener viewModelOnItemClickedListener = null;

        // With a null model this block is skipped, leaving url, title and listener null, so the
        // row loses its click listener.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelImageUrl = viewModel.getImageUrl();
            viewModelTitle = viewModel.getTitle();
            // One listener instance is kept for the life of the binding, and only its target model
            // changes between passes.
            if (mViewModelOnItemClickedListener == null) {
                mViewModelOnItemClickedListener = new OnClickListenerImpl();
            }
            // The model is non-null here, so setValue returns the listener itself.
            viewModelOnItemClickedListener = mViewModelOnItemClickedListener.setValue(viewModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener clears any click listener from an earlier model.
            this.mboundView0.setOnClickListener(viewModelOnItemClickedListener);
            BindingAdapters.loadImage(this.mboundView1, viewModelImageUrl);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private RecipientSelectableViewModel value;
        public OnClickListenerImpl setValue(RecipientSelectableViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the click listener instead of
            // installing one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is the model from the latest pass, so a click after a model swap reaches the
            // new model.
            value.onItemClicked(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
