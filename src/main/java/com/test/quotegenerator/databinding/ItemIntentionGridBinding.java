/*
 * Holds the views of an intention grid cell: a container LinearLayout, a SquareImageView image, a
 * title TextView and an ImageView ivNewCategory. A subclass constructor assigns each once.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.widget.SquareImageView;

public abstract class ItemIntentionGridBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SquareImageView intentionImage;

  @NonNull
  public final TextView intentionTitle;

  @NonNull
  public final ImageView ivNewCategory;

  /**
   * ivNewCategory comes last, so callers must pass views in the same order as the fields.
   */
  protected ItemIntentionGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, SquareImageView intentionImage, TextView intentionTitle,
      ImageView ivNewCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.intentionImage = intentionImage;
    this.intentionTitle = intentionTitle;
    this.ivNewCategory = ivNewCategory;
  }
}
