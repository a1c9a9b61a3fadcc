/*
 * Exposes the send Button, the ImageView and the ProgressBar of a GIF item as public final fields,
 * each assigned once from the subclass constructor.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGifBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Expects views in send button, image, progress bar order.
   */
  protected ItemGifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend, ImageView ivImage, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.ivImage = ivImage;
    this.progressBar = progressBar;
  }
}
