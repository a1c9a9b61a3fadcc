/*
 * Exposes the single image view of a picture recommendation item as a final field that a subclass
 * sets once. There is no bound variable, so callers load images into it directly.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPictureRecommendationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  protected ItemPictureRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }
}
