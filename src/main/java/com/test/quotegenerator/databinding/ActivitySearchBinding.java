/*
 * Holds the search screen's RecyclerView as a field set once in the constructor. It keeps a
 * SearchActivity as the bound model, which ActivitySearchBindingImpl reads for its isDataLoading
 * flag.
 */
package com.test.quotegenerator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.activities.SearchActivity;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerItems;

  @Bindable
  protected SearchActivity mViewModel;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerItems = recyclerItems;
  }

  /**
   * Accepts null; implementations mark the model dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable SearchActivity viewModel);
}
