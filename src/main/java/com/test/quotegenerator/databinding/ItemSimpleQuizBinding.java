/*
 * Base type for a quiz item binding that exposes its container, a square image, a frame used as
 * the selected border, and a text view, all for callers to drive directly.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.widget.SquareImageView;

public abstract class ItemSimpleQuizBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SquareImageView ivImage;

  @NonNull
  public final FrameLayout ivSelectedBorder;

  @NonNull
  public final TextView tvText;

  /**
   * Arguments follow field order; the subclass maps its slots onto them in a different order.
   */
  protected ItemSimpleQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, SquareImageView ivImage, FrameLayout ivSelectedBorder,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivImage = ivImage;
    this.ivSelectedBorder = ivSelectedBorder;
    this.tvText = tvText;
  }
}
