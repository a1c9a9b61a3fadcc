/*
 * Declares the binding for a mood menu item: it holds the MoodMenuItemViewModel that the layout
 * reads, and leaves setting it, and the dirty-flag and rebind work that follows, to a subclass.
 */
package com.test.quotegenerator.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.viewmodel.MoodMenuItemViewModel;

public abstract class ItemMoodMenuBinding extends ViewDataBinding {

  @Bindable
  protected MoodMenuItemViewModel mViewModel;

  protected ItemMoodMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MoodMenuItemViewModel viewModel);
}
