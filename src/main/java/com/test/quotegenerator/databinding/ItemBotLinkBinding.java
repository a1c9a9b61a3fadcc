/*
 * Base binding type that exposes the avatar ImageView ivAvatar and the TextView tvMessage. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding, then
 * stores both views.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBotLinkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvMessage;

  protected ItemBotLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvMessage = tvMessage;
  }
}
