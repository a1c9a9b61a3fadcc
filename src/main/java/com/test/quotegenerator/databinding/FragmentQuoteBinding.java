/*
 * Defines the quote page's binding: it exposes the quote TextView and holds a QuotePageFragment as
 * the view model, whose quoteText the subclass shows.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.fragments.QuotePageFragment;

public abstract class FragmentQuoteBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvQuote;

  /**
   * Set only through setViewModel; a null value clears the quote text on the next rebind.
   */
  @Bindable
  protected QuotePageFragment mViewModel;

  protected FragmentQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvQuote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvQuote = tvQuote;
  }

  public abstract void setViewModel(@Nullable QuotePageFragment viewModel);
}
