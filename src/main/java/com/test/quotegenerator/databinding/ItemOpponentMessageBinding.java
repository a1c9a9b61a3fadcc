/*
 * Holds the views of an opponent's chat message row, an avatar, an image and the message text, as
 * final fields set once by a subclass. With no bound variable, content reaches these views only
 * through direct calls on the fields.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOpponentMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvMessage;

  protected ItemOpponentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivImage, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.tvMessage = tvMessage;
  }
}
