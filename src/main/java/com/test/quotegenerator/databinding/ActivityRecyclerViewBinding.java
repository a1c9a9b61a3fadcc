/*
 * Exposes the RecyclerView of menu items and the Toolbar of a list screen as fields set once in
 * the constructor. It holds a RecyclerViewModel whose isDataLoading flag
 * ActivityRecyclerViewBindingImpl binds.
 */
package com.test.quotegenerator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.viewmodel.RecyclerViewModel;

public abstract class ActivityRecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerMenuItems;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected RecyclerViewModel mViewModel;

  protected ActivityRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerMenuItems,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerMenuItems = recyclerMenuItems;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the model, set its dirty bit and request a rebind.
   */
  public abstract void setViewModel(@Nullable RecyclerViewModel viewModel);
}
