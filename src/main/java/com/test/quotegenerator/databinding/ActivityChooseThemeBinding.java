/*
 * Declares the binding for the layout bound to ChooseThemeActivity. It exposes the menu list and
 * toolbar as public views and holds the activity as its view model. ActivityChooseThemeBindingImpl
 * supplies the constructor's arguments and implements setViewModel.
 */
package com.test.quotegenerator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.activities.ChooseThemeActivity;

public abstract class ActivityChooseThemeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerMenuItems;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected so the subclass's executeBindings can read its isDataLoading. It is set through
   * setViewModel.
   */
  @Bindable
  protected ChooseThemeActivity mViewModel;

  /**
   * _localFieldCount is how many observables the subclass may watch; the subclass passes 1.
   */
  protected ActivityChooseThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerMenuItems,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerMenuItems = recyclerMenuItems;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ChooseThemeActivity viewModel);
}
