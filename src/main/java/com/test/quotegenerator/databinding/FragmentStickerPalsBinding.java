/*
 * Declares the binding type for a layout with a filter button, a send button and a menu list. It
 * exposes those views as public fields and holds the bound StickerPalsFragment in mViewModel.
 * Subclasses pass in the views they have already located and must implement setViewModel.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.fragments.tabs.StickerPalsFragment;

public abstract class FragmentStickerPalsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFilter;

  @NonNull
  public final Button btnSendSticker;

  @NonNull
  public final RecyclerView recyclerMenuItems;

  @Bindable
  protected StickerPalsFragment mViewModel;

  protected FragmentStickerPalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFilter, Button btnSendSticker, RecyclerView recyclerMenuItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilter = btnFilter;
    this.btnSendSticker = btnSendSticker;
    this.recyclerMenuItems = recyclerMenuItems;
  }

  /**
   * In the shown subclass, this stores the value, which may be null, marks it dirty and schedules
   * a rebind.
   */
  public abstract void setViewModel(@Nullable StickerPalsFragment viewModel);
}
