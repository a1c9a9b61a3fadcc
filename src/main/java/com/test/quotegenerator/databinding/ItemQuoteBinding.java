/*
 * Declares the binding for a quote item: a LinearLayout container exposed as a final field and the
 * QuoteViewModel the layout reads from. Subclasses implement setViewModel and carry out the rebind
 * that follows a change of model.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.viewmodel.QuoteViewModel;

public abstract class ItemQuoteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @Bindable
  protected QuoteViewModel mViewModel;

  protected ItemQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setViewModel(@Nullable QuoteViewModel viewModel);
}
