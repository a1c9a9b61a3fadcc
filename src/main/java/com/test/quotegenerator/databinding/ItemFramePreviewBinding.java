/*
 * Keeps references to an image, a close ImageView and their enclosing FrameLayout for a
 * frame-preview item, filled in once by a subclass constructor.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFramePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivImage;

  /**
   * The subclass passes the layout root itself as container, not a child view.
   */
  protected ItemFramePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, FrameLayout container, ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.container = container;
    this.ivImage = ivImage;
  }
}
