/*
 * Keeps the question screen in step with its QuestionFragment view model. Setting the view model,
 * or changing one of its three ObservableBoolean fields, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later reads and clears those bits and updates only the views tied to
 * them. Bit 0x1 follows isQuestionAnswered, 0x2 isAnswer1, 0x4 isAnswer2, 0x8 the view model
 * itself, and 0x10 means rebind everything. The three nested listener classes forward button
 * clicks to the current view model and are reused across rebinds.
 */
package com.test.quotegenerator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.test.quotegenerator.BR;
import com.test.quotegenerator.fragments.QuestionFragment;
import com.test.quotegenerator.utils.BindingAdapters;

public class FragmentQuestionBindingImpl extends FragmentQuestionBinding {

    /**
     * Both are null because this layout has no included layouts and no views found only by id, so
     * every bound view is located by its binding tag.
     */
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
    private final ScrollView mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final Button mboundView4;
    @NonNull
    private final Button mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final Button mboundView9;
    // listeners
    private OnClickListenerImpl mViewModelOnAnswer1Listener;
    /**
     * Created once on the first bind with a non-null view model, then only re-pointed at the view
     * model, so rebinding does not allocate new listeners.
     */
    private OnClickListenerImpl1 mViewModelOnAnswer2Listener;
    private OnClickListenerImpl2 mViewModelOnNextClickedListener;

    public FragmentQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-slot array with the views, indexed by tag number: 0 to 6 and 9
        // are kept privately here, and 7 and 8 are the radio buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 reserves observable slots 0, 1 and 2, which onFieldChange and
        // updateRegistration use for isQuestionAnswered, isAnswer1 and isAnswer2.
        super(bindingComponent, root, 3
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[8]
            );
        // Clears the tags that mapBindings used to find each view, once the views have been
        // captured in fields.
        this.rbAnswer1.setTag(null);
        this.rbAnswer2.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (Button) bindings[9];
        this.mboundView9.setTag(null);
        // Ties this binding to its root view so the library can find the binding again from the
        // view.
        setRootTag(root);
        // Must come last, after every view field is assigned, because the rebind it schedules
        // touches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags: 0x10 is included in every mask in
            // executeBindings, so this one bit forces a full refresh.
            mDirtyFlags = 0x10L;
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
            setViewModel((QuestionFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable QuestionFragment ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only the view-model bit. Every mask in executeBindings includes 0x8, so all
            // views are rebound against the new object.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that its viewModel property changed, before the rebind
        // is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observable slot to its own dirty bit. Returning true tells the base class that
        // a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsQuestionAnswered((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsAnswer1((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsAnswer2((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsQuestionAnswered(ObservableBoolean ViewModelIsQuestionAnswered, int fieldId) {
        // Only a whole-object change, signalled with BR._all as an ObservableBoolean's set does,
        // marks the bit. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsAnswer1(ObservableBoolean ViewModelIsAnswer1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsAnswer2(ObservableBoolean ViewModelIsAnswer2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a change arriving mid-bind sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuestionFragment viewModel = mViewModel;
        ObservableBoolean viewModelIsQuestionAnswered = null;
        boolean viewModelIsQuestionAnsweredGet = false;
        ObservableBoolean viewModelIsAnswer1 = null;
        boolean viewModelIsAnswer1Get = false;
        ObservableBoolean viewModelIsAnswer2 = null;
        boolean viewModelIsAnswer2Get = false;
        String viewModelImageAsset = null;
        String viewModelQuestionText = null;
        String viewModelAnswer1 = null;
        String viewModelAnswer2 = null;
        View.OnClickListener viewModelOnAnswer1Listener = null;
        View.OnClickListener viewModelOnAnswer2Listener = null;
        View.OnClickListener viewModelOnNextClickedListener = null;

        // 0x19 is the isQuestionAnswered bit 0x1 plus the view-model bit 0x8 plus the full-refresh
        // bit 0x10. For example, a pass with dirtyFlags 0x2, from isAnswer1 changing, skips this
        // block and the 0x1c block and only re-checks rbAnswer1.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                viewModelIsQuestionAnswered = viewModel.isQuestionAnswered;
            }
            // Moves the change listener in slot 0 to the current observable, or removes it when
            // the view model or its field is null, so changes to a replaced object stop triggering
            // rebinds.
            updateRegistration(0, viewModelIsQuestionAnswered);
            if (viewModelIsQuestionAnswered != null) {
                viewModelIsQuestionAnsweredGet = viewModelIsQuestionAnswered.get();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                viewModelIsAnswer1 = viewModel.isAnswer1;
            }
            updateRegistration(1, viewModelIsAnswer1);
            if (viewModelIsAnswer1 != null) {
                viewModelIsAnswer1Get = viewModelIsAnswer1.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                viewModelIsAnswer2 = viewModel.isAnswer2;
            }
            updateRegistration(2, viewModelIsAnswer2);
            if (viewModelIsAnswer2 != null) {
                viewModelIsAnswer2Get = viewModelIsAnswer2.get();
            }
        }
        // Texts, image and listeners depend only on the view model itself (bit 0x8) or a full
        // refresh (0x10); with a null view model they stay null and the views are cleared.
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            viewModelImageAsset = viewModel.imageAsset();
            viewModelQuestionText = viewModel.questionText();
            viewModelAnswer1 = viewModel.answer1();
            viewModelAnswer2 = viewModel.answer2();
            if (mViewModelOnAnswer1Listener == null) {
                mViewModelOnAnswer1Listener = new OnClickListenerImpl();
            }
            // setValue returns null when given null, which detaches the click listener from the
            // button.
            viewModelOnAnswer1Listener = mViewModelOnAnswer1Listener.setValue(viewModel);
            if (mViewModelOnAnswer2Listener == null) {
                mViewModelOnAnswer2Listener = new OnClickListenerImpl1();
            }
            viewModelOnAnswer2Listener = mViewModelOnAnswer2Listener.setValue(viewModel);
            if (mViewModelOnNextClickedListener == null) {
                mViewModelOnNextClickedListener = new OnClickListenerImpl2();
            }
            viewModelOnNextClickedListener = mViewModelOnNextClickedListener.setValue(viewModel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Exactly one of the two containers is shown: mboundView3 while the question is
            // unanswered, mboundView6 once it is answered.
            this.mboundView3.setVisibility(!viewModelIsQuestionAnsweredGet ? View.VISIBLE : View.GONE);
            this.mboundView6.setVisibility(viewModelIsQuestionAnsweredGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.rbAnswer1.setChecked(viewModelIsAnswer1Get);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.rbAnswer2.setChecked(viewModelIsAnswer2Get);
        }
        // Both the buttons and the radio buttons show the same answer strings, so answer1 and
        // answer2 are read once and applied twice.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.loadImage(this.mboundView1, viewModelImageAsset);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelQuestionText);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelAnswer1);
            this.mboundView4.setOnClickListener(viewModelOnAnswer1Listener);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelAnswer2);
            this.mboundView5.setOnClickListener(viewModelOnAnswer2Listener);
            TextViewBindingAdapter.setText(this.rbAnswer1, viewModelAnswer1);
            TextViewBindingAdapter.setText(this.rbAnswer2, viewModelAnswer2);
            this.mboundView9.setOnClickListener(viewModelOnNextClickedListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private QuestionFragment value;
        public OnClickListenerImpl setValue(QuestionFragment value) {
            this.value = value;
            // Returning null for a null target lets the caller clear the view's listener instead
            // of installing one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Delegates to the view model captured by the latest setValue.
            value.onAnswer1(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private QuestionFragment value;
        public OnClickListenerImpl1 setValue(QuestionFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onAnswer2(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private QuestionFragment value;
        public OnClickListenerImpl2 setValue(QuestionFragment value) {
            this.value = value;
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
