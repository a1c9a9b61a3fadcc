/*
 * Base binding type for a card with an ImageView ivImage and a TextView tvText. The constructor
 * passes the component, root and field count to ViewDataBinding, then keeps both view references
 * for callers.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCommandCardImageTextViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvText;

  protected ItemCommandCardImageTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvText = tvText;
  }
}
