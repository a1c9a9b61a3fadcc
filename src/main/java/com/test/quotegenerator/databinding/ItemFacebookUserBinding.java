/*
 * Base binding type that exposes one RoundedImageView, ivImage. Its constructor forwards the
 * component, root and field count to ViewDataBinding and stores the view.
 */
package com.test.quotegenerator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemFacebookUserBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivImage;

  protected ItemFacebookUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }
}
