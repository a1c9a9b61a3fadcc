/*
 * Binding type for a bonus content item that exposes a container layout, three SquareImageViews
 * and a name TextView. It declares no bindable variables, and the constructor only stores the
 * views the subclass located; in the shown subclass, container is the layout's root itself.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.widget.SquareImageView;

public abstract class ItemBonusContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SquareImageView ivImage1;

  @NonNull
  public final SquareImageView ivImage2;

  @NonNull
  public final SquareImageView ivImage3;

  @NonNull
  public final TextView tvName;

  protected ItemBonusContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, SquareImageView ivImage1, SquareImageView ivImage2,
      SquareImageView ivImage3, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.tvName = tvName;
  }
}
