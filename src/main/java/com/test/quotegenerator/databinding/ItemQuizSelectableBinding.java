/*
 * Holds the views of a selectable quiz item, the container, a square image, a selection indicator
 * and a caption, as final fields that a subclass sets once. Nothing is bound from data, so callers
 * show or hide the indicator and fill the image and caption through these fields.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.widget.SquareImageView;

public abstract class ItemQuizSelectableBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SquareImageView ivImage;

  @NonNull
  public final ImageView ivSelectedIndicator;

  @NonNull
  public final TextView tvCaption;

  protected ItemQuizSelectableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, SquareImageView ivImage, ImageView ivSelectedIndicator,
      TextView tvCaption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivImage = ivImage;
    this.ivSelectedIndicator = ivSelectedIndicator;
    this.tvCaption = tvCaption;
  }
}
