/*
 * Holds final references to the GIF composer's two RecyclerViews, one for frames and one for menu
 * items, plus its toolbar; the layout declares no bindable variables.
 */
package com.test.quotegenerator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityGifComposerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerFrames;

  @NonNull
  public final RecyclerView recyclerMenuItems;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments follow field order, not the slot order the subclass uses to find the views.
   */
  protected ActivityGifComposerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerFrames,
      RecyclerView recyclerMenuItems,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerFrames = recyclerFrames;
    this.recyclerMenuItems = recyclerMenuItems;
    this.toolbar = toolbar;
  }
}
