/*
 * Defines the binding for a screen with a retry button and a menu RecyclerView. It holds a
 * RecyclerViewModel that a subclass binds through setViewModel.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.viewmodel.RecyclerViewModel;

public abstract class FragmentRecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRetry;

  @NonNull
  public final RecyclerView recyclerMenuItems;

  /**
   * Written only through the abstract setViewModel, which a subclass implements along with the
   * actual view updates.
   */
  @Bindable
  protected RecyclerViewModel mViewModel;

  protected FragmentRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRetry, RecyclerView recyclerMenuItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.recyclerMenuItems = recyclerMenuItems;
  }

  public abstract void setViewModel(@Nullable RecyclerViewModel viewModel);
}
