/*
 * Declares the GIF list screen's menu RecyclerView, swipe-refresh container and toolbar as final
 * typed fields, plus a bindable view-model slot typed as GifsListActivity. A subclass supplies the
 * views and implements setViewModel, which drives the loading indicator.
 */
package com.test.quotegenerator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.test.quotegenerator.activities.GifsListActivity;

public abstract class ActivityGifsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerMenuItems;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected so the implementing subclass can read it during binding; null until setViewModel
   * assigns it.
   */
  @Bindable
  protected GifsListActivity mViewModel;

  protected ActivityGifsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerMenuItems,
      SwipeRefreshLayout swipeRefreshLayout,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerMenuItems = recyclerMenuItems;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable GifsListActivity viewModel);
}
