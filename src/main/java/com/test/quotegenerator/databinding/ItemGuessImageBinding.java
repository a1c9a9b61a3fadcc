/*
 * References the views of a guess-image tile: a SquareImageView, a selected indicator with its
 * FrameLayout background, and a rating FrameLayout holding a TextView. A subclass constructor
 * assigns each once, and no data is bound.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.widget.SquareImageView;

public abstract class ItemGuessImageBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView ivImage;

  @NonNull
  public final ImageView ivSelectedIndicator;

  @NonNull
  public final FrameLayout ivSelectedIndicatorBg;

  @NonNull
  public final FrameLayout ratingContainer;

  @NonNull
  public final TextView tvRating;

  /**
   * The order is image, indicator, indicator background, rating container, rating text; the
   * subclass must pass matching views in that order.
   */
  protected ItemGuessImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareImageView ivImage, ImageView ivSelectedIndicator, FrameLayout ivSelectedIndicatorBg,
      FrameLayout ratingContainer, TextView tvRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivSelectedIndicator = ivSelectedIndicator;
    this.ivSelectedIndicatorBg = ivSelectedIndicatorBg;
    this.ratingContainer = ratingContainer;
    this.tvRating = tvRating;
  }
}
