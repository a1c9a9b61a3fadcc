/*
 * Wires the five buttons of the print-and-send layout to handler methods on a PrintAndSendDialog.
 * setViewModel or setVariable stores the dialog and marks bit 0x1, invalidateAll sets 0x2, and
 * both request a rebind. executeBindings then snapshots the flags and attaches one reusable
 * listener per button. Each listener forwards clicks to one dialog method, and a null view model
 * detaches all five.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.dialog.PrintAndSendDialog;

// mDirtyFlags bits: the view model 0x1, a full invalidate 0x2.
public class DialogPrintAndSendBindingImpl extends DialogPrintAndSendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed: all six views reach the bindings array through their binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @NonNull
    private final Button mboundView2;
    @NonNull
    private final Button mboundView3;
    @NonNull
    private final Button mboundView4;
    @NonNull
    private final Button mboundView5;
    // listeners
    @Nullable
    private OnClickListenerImpl mOnSendPostCardClickedListener;
    @Nullable
    private OnClickListenerImpl1 mOnSendFlowersClickedListener;
    @Nullable
    private OnClickListenerImpl2 mOnSendChocolatesClickedListener;
    @Nullable
    private OnClickListenerImpl3 mOnSendShirtClickedListener;
    @Nullable
    private OnClickListenerImpl4 mOnSendMugClickedListener;

    public DialogPrintAndSendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 6: the root LinearLayout in slot 0 and the buttons in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogPrintAndSendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable value is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag runs after the tags above are cleared, so the root ends up tagged with this
        // binding; invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((PrintAndSendDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PrintAndSendDialog viewModel) {
        // The field is written before the flag is set under the lock, so a pass that sees bit 0x1
        // also reads the new dialog; observers are then notified and a rebind is scheduled.
        this.mViewModel = viewModel;
        synchronized(this) {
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
            // Copies and clears the flags in one locked step, so a setViewModel arriving after
            // this point sets its bit anew and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all five listeners get the same dialog even if the field changes during
        // the pass.
        PrintAndSendDialog viewModel = mViewModel;

        // Mask 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 = 2, so
        // this block runs even before a view model is set; the listeners are then detached because
        // the model is null.
        if ((dirtyFlags & 0x3L) != 0) {
            // Listeners are created on the first pass only and reused afterwards; each later pass
            // just swaps the dialog they point to.
            if (mOnSendPostCardClickedListener == null) {
                mOnSendPostCardClickedListener = new OnClickListenerImpl();
            }
            if (mOnSendFlowersClickedListener == null) {
                mOnSendFlowersClickedListener = new OnClickListenerImpl1();
            }
            if (mOnSendChocolatesClickedListener == null) {
                mOnSendChocolatesClickedListener = new OnClickListenerImpl2();
            }
            if (mOnSendShirtClickedListener == null) {
                mOnSendShirtClickedListener = new OnClickListenerImpl3();
            }
            if (mOnSendMugClickedListener == null) {
                mOnSendMugClickedListener = new OnClickListenerImpl4();
            }
            // Buttons 1 to 5 map to post card, flowers, chocolates, shirt and mug, in that order.
            this.mboundView1.setOnClickListener(mOnSendPostCardClickedListener.setValue(viewModel));
            this.mboundView2.setOnClickListener(mOnSendFlowersClickedListener.setValue(viewModel));
            this.mboundView3.setOnClickListener(mOnSendChocolatesClickedListener.setValue(viewModel));
            this.mboundView4.setOnClickListener(mOnSendShirtClickedListener.setValue(viewModel));
            this.mboundView5.setOnClickListener(mOnSendMugClickedListener.setValue(viewModel));
        }
    }

    // setValue returns null for a null view model, which clears the view's listener.
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Dialog that clicks are forwarded to; replaced whenever the listeners are rebound.
         */
        private PrintAndSendDialog value;

        public OnClickListenerImpl setValue(PrintAndSendDialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // A button holds this listener only after setValue returned it for a non-null dialog,
            // so value is set whenever a click arrives from the button.
            value.onSendPostCardClicked(view);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, forwarding the second button's clicks to
     * onSendFlowersClicked.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private PrintAndSendDialog value;

        public OnClickListenerImpl1 setValue(PrintAndSendDialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onSendFlowersClicked(view);
        }
    }

    /**
     * Forwards the third button's clicks to onSendChocolatesClicked.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private PrintAndSendDialog value;

        public OnClickListenerImpl2 setValue(PrintAndSendDialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onSendChocolatesClicked(view);
        }
    }

    /**
     * Forwards the fourth button's clicks to onSendShirtClicked.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private PrintAndSendDialog value;

        public OnClickListenerImpl3 setValue(PrintAndSendDialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onSendShirtClicked(view);
        }
    }

    /**
     * Forwards the fifth button's clicks to onSendMugClicked.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private PrintAndSendDialog value;

        public OnClickListenerImpl4 setValue(PrintAndSendDialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onSendMugClicked(view);
        }
    }

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll in the
     * constructor replaces the value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
