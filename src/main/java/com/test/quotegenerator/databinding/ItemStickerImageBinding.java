/*
 * Typed holder for the sticker image item: a square image and a selection indicator. A subclass
 * constructor fills both once, and whoever shows the item then reads them.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.widget.SquareImageView;

public abstract class ItemStickerImageBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView ivImage;

  @NonNull
  public final ImageView ivSelectedIndicator;

  protected ItemStickerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareImageView ivImage, ImageView ivSelectedIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivSelectedIndicator = ivSelectedIndicator;
  }
}
