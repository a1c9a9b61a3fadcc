/*
 * Gives typed access to the views of the fragment_picture_end layout and links them to an
 * EndPictureFragment variable. The static inflate overloads create that layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads
 * that take one. The constructor only stores the views a subclass hands it, so the subclass
 * decides which view fills each field. setViewModel is abstract so the subclass can mark its dirty
 * state and rebind, while getViewModel just returns the stored field.
 */
package com.test.quotegenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.test.quotegenerator.R;
import com.test.quotegenerator.fragments.EndPictureFragment;

public abstract class FragmentPictureEndBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnOption1;

  @NonNull
  public final LinearLayout btnOption2;

  @NonNull
  public final LinearLayout btnOption3;

  @NonNull
  public final RoundedImageView ivOption1;

  @NonNull
  public final RoundedImageView ivOption2;

  @NonNull
  public final RoundedImageView ivOption3;

  @NonNull
  public final TextView tvNextHint;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvOption3;

  @Bindable
  protected EndPictureFragment mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the concrete subclass
   * passes 2. The views arrive already cast, in the order the subclass pulled them from its
   * bindings array.
   */
  protected FragmentPictureEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnOption1, LinearLayout btnOption2, LinearLayout btnOption3,
      RoundedImageView ivOption1, RoundedImageView ivOption2, RoundedImageView ivOption3,
      TextView tvNextHint, TextView tvOption1, TextView tvOption2, TextView tvOption3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOption1 = btnOption1;
    this.btnOption2 = btnOption2;
    this.btnOption3 = btnOption3;
    this.ivOption1 = ivOption1;
    this.ivOption2 = ivOption2;
    this.ivOption3 = ivOption3;
    this.tvNextHint = tvNextHint;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
  }

  /**
   * Abstract because storing the value alone would not refresh the views; the implementation must
   * also set its dirty bit and request a rebind.
   */
  public abstract void setViewModel(@Nullable EndPictureFragment viewModel);

  @Nullable
  public EndPictureFragment getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPictureEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPictureEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep LayoutInflater's meaning: with a non-null root and attachToRoot
    // false, the parent's layout params apply but the view is not added.
    return ViewDataBinding.<FragmentPictureEndBinding>inflateInternal(inflater, R.layout.fragment_picture_end, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPictureEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPictureEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view gets no layout params from a parent and is
    // not attached anywhere.
    return ViewDataBinding.<FragmentPictureEndBinding>inflateInternal(inflater, R.layout.fragment_picture_end, null, false, component);
  }

  public static FragmentPictureEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPictureEndBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_picture_end, because the lookup
    // is keyed on that layout id.
    return (FragmentPictureEndBinding)bind(component, view, R.layout.fragment_picture_end);
  }
}
