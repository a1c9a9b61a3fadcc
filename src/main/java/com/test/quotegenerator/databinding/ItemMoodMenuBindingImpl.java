/*
 * Keeps a mood menu tile in step with its MoodMenuItemViewModel. setViewModel, or setVariable with
 * BR.viewModel, stores the model, sets a flag and asks for a rebind. executeBindings later takes
 * the flags under the object lock and, when either flag is set, pushes the label, the image asset
 * and a click listener into the three views that mapBindings found. Changes inside the model are
 * not watched, so a new value shows only after setViewModel or invalidateAll runs again.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.utils.BindingAdapters;
import com.test.quotegenerator.viewmodel.MoodMenuItemViewModel;

/**
 * Binds a tile: the picture (imageName), the label, and a tap on the whole tile to
 * onItemClicked. Flags: 0x1 the view model, 0x2 a full invalidate.
 */
public class ItemMoodMenuBindingImpl extends ItemMoodMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds all three views through the tags the layout puts on
        // its bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // listeners
    private OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;

    public ItemMoodMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root LinearLayout, the ImageView and the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemMoodMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags that mapBindings read leaves each view's tag free once mapping is
        // done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root with this binding so later lookups on the root return this same instance.
        setRootTag(root);
        // The first pass runs with flag 0x2 and no model, so the tile starts empty: no listener,
        // no drawable and null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending flags with 0x2; executeBindings tests 0x3, so this flag alone
            // forces a full rebind.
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
        // A value of the wrong type under this id fails the cast with ClassCastException instead
        // of returning false.
        if (BR.viewModel == variableId) {
            setViewModel((MoodMenuItemViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MoodMenuItemViewModel viewModel) {
        // The field is written before the locked flag update, so a pass that sees 0x1 after taking
        // the lock also reads this model.
        this.mViewModel = viewModel;
        synchronized(this) {
            // ORs rather than assigns, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding, which is itself observable, that viewModel changed.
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
        MoodMenuItemViewModel viewModel = mViewModel;
        String label = null;
        String imageAsset = null;
        View.OnClickListener onItemClicked = null;

        // Example: after the constructor the flags are 0x2, and 0x2 & 0x3 = 0x2, so this block
        // runs even before any model is set.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                label = viewModel.getLabel();
                imageAsset = viewModel.getImageAsset();
                if (mViewModelOnItemClickedAndroidViewViewOnClickListener == null) {
                    mViewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the listener only for a non-null model, and here the model is
                // known to be non-null.
                onItemClicked = mViewModelOnItemClickedAndroidViewViewOnClickListener.setValue(viewModel);
            }
            // Runs even when the model is null, which passes null and removes any earlier
            // listener.
            this.mboundView0.setOnClickListener(onItemClicked);
            // loadImage needs a name, so a tile without a picture is just cleared.
            if (imageAsset != null) {
                BindingAdapters.loadImage(this.mboundView1, imageAsset);
            } else {
                this.mboundView1.setImageDrawable(null);
            }
            TextViewBindingAdapter.setText(this.mboundView2, label);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private MoodMenuItemViewModel value;
        /**
         * Retargets the shared listener; returning null for a null model means no listener that
         * holds a null model is ever attached to the view.
         */
        public OnClickListenerImpl setValue(MoodMenuItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the tap and the tapped view to the model given in the last setValue.
            value.onItemClicked(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
