/*
 * Holds the ImageView and ProgressBar of a simple GIF item, assigned once by the subclass
 * constructor.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGifSimpleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Takes the image first, then the progress bar.
   */
  protected ItemGifSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.progressBar = progressBar;
  }
}
