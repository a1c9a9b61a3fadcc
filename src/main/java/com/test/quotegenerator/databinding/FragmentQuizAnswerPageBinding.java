/*
 * Holds direct references to the five views of a quiz answer page: quote image, selection
 * indicator, image-loading progress bar, root container and answer text. Callers can reach them
 * without lookups. It declares no bindable variable, and FragmentQuizAnswerPageBindingImpl builds
 * it from the inflated view tree.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentQuizAnswerPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQuoteImage;

  @NonNull
  public final ImageView ivSelectedIndicator;

  @NonNull
  public final ProgressBar pbImageLoading;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView tvAnswerText;

  /**
   * The subclass supplies the views in exactly this parameter order, and passes zero as the local
   * field count.
   */
  protected FragmentQuizAnswerPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQuoteImage, ImageView ivSelectedIndicator, ProgressBar pbImageLoading,
      LinearLayout rootContainer, TextView tvAnswerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQuoteImage = ivQuoteImage;
    this.ivSelectedIndicator = ivSelectedIndicator;
    this.pbImageLoading = pbImageLoading;
    this.rootContainer = rootContainer;
    this.tvAnswerText = tvAnswerText;
  }
}
