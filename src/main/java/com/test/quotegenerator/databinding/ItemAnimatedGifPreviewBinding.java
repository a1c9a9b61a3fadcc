/*
 * Binding type for a GIF preview item that exposes four SquareImageViews and three buttons (new,
 * edit, send) as public fields. It declares no bindable variables; the constructor only stores the
 * views the subclass located.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.widget.SquareImageView;

public abstract class ItemAnimatedGifPreviewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnNew;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final SquareImageView ivImage1;

  @NonNull
  public final SquareImageView ivImage2;

  @NonNull
  public final SquareImageView ivImage3;

  @NonNull
  public final SquareImageView ivImage4;

  /**
   * Parameters are in alphabetical field order, not mapping order, so a subclass must pass each
   * array slot to the matching parameter.
   */
  protected ItemAnimatedGifPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEdit, Button btnNew, Button btnSend, SquareImageView ivImage1,
      SquareImageView ivImage2, SquareImageView ivImage3, SquareImageView ivImage4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnNew = btnNew;
    this.btnSend = btnSend;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivImage4 = ivImage4;
  }
}
