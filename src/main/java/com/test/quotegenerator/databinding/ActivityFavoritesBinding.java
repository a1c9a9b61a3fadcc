/*
 * Declares the binding for the layout bound to FavoritesActivity. It exposes a toolbar, tabs and a
 * ViewPager as public views and holds the activity as its view model. ActivityFavoritesBindingImpl
 * supplies the views and implements setViewModel.
 */
package com.test.quotegenerator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.test.quotegenerator.activities.recommendation.FavoritesActivity;

public abstract class ActivityFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vpItems;

  /**
   * Protected so the subclass can store it; other code sets it through setViewModel or
   * setVariable.
   */
  @Bindable
  protected FavoritesActivity mViewModel;

  /**
   * _localFieldCount is the number of watched observables; the subclass passes 0.
   */
  protected ActivityFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabs,
      Toolbar toolbar,
      ViewPager vpItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.vpItems = vpItems;
  }

  public abstract void setViewModel(@Nullable FavoritesActivity viewModel);
}
