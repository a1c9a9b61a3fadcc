/*
 * Shows one PictureViewModel as a picture with rounded corners and a position label. Setting the
 * model marks flag 0x1 and asks for a rebind, while invalidateAll marks 0x2. Once either flag is
 * set, executeBindings reads the image URL and the position and writes both views, passing nulls
 * when there is no model. Changes inside the model are not watched.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.utils.BindingAdapters;
import com.test.quotegenerator.viewmodel.PictureViewModel;
import com.test.quotegenerator.widget.SquareImageView;

public class ItemPictureBindingImpl extends ItemPictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all three views, including ivImage, are found through their binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView2;

    public ItemPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SquareImageView) bindings[1]
            );
        // ivImage is assigned by the superclass, so its tag is cleared through the inherited
        // field.
        this.ivImage.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 means a full refresh; the first pass after construction sees only this flag and
            // no model.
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
        // Any other id returns false; a value that is not a PictureViewModel under this id fails
        // the cast.
        if (BR.viewModel == variableId) {
            setViewModel((PictureViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PictureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps a pending 0x2, so setting a model before the first pass does not drop
            // the full refresh.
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
        PictureViewModel viewModel = mViewModel;
        String viewModelImageUrl = null;
        String viewModelPosition = null;

        // Example: flags 0x2 with a null model leave both strings null, while flags 0x1 with a
        // model read getImageUrl and getPosition.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelImageUrl = viewModel.getImageUrl();
            viewModelPosition = viewModel.getPosition();
        }
        // Runs with null values too, so removing the model clears the text and hands
        // loadImageWithRoundCorners a null URL.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImageWithRoundCorners(this.ivImage, viewModelImageUrl);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPosition);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
