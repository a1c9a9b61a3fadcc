/*
 * Keeps final references to the GIF preview screen's add-text button, preview image and toolbar,
 * assigned once by the subclass constructor; no data variables are bound here.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGifPreviewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddText;

  @NonNull
  public final ImageView ivGifPreview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The local field count is passed through unchanged to the base class.
   */
  protected ActivityGifPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddText,
      ImageView ivGifPreview,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddText = btnAddText;
    this.ivGifPreview = ivGifPreview;
    this.toolbar = toolbar;
  }
}
