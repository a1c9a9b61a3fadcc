/*
 * Declares the binding for a picture item: a square image view exposed as a final field, plus the
 * PictureViewModel the layout reads from. Subclasses implement setViewModel and decide which views
 * the model drives.
 */
package com.test.quotegenerator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.viewmodel.PictureViewModel;
import com.test.quotegenerator.widget.SquareImageView;

public abstract class ItemPictureBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView ivImage;

  @Bindable
  protected PictureViewModel mViewModel;

  protected ItemPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  public abstract void setViewModel(@Nullable PictureViewModel viewModel);
}
