/*
 * Exposes the picture layout's image, loading ProgressBar and error text as public final handles.
 * There is no bindable variable, so callers drive these views directly.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar pbImageLoading;

  @NonNull
  public final TextView tvErrorMessage;

  /**
   * Each view is assigned once from the inflated layout's bindings.
   */
  protected FragmentPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, ProgressBar pbImageLoading, TextView tvErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.pbImageLoading = pbImageLoading;
    this.tvErrorMessage = tvErrorMessage;
  }
}
