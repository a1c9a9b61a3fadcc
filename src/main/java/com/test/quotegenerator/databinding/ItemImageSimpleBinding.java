/*
 * Holds a SquareImageView and a ProgressBar for a simple image item, both assigned once by the
 * subclass constructor.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.widget.SquareImageView;

public abstract class ItemImageSimpleBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView ivImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Takes the image first, then the progress bar.
   */
  protected ItemImageSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareImageView ivImage, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.progressBar = progressBar;
  }
}
