/*
 * Holds the edit layout's quote field, image and toolbar as public views for the activity to use
 * directly; it has no view model.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEditQuoteBinding extends ViewDataBinding {
  @NonNull
  public final EditText etQuote;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observables the subclass watches;
   * ActivityEditQuoteBindingImpl passes 0.
   */
  protected ActivityEditQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etQuote, ImageView ivImage, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etQuote = etQuote;
    this.ivImage = ivImage;
    this.toolbar = toolbar;
  }
}
