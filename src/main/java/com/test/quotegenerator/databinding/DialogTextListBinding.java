/*
 * Exposes the text list dialog's RecyclerView as a public final field, supplied by the subclass
 * that maps the inflated layout, so callers reach the list without a lookup.
 */
package com.test.quotegenerator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogTextListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerMenuItems;

  protected DialogTextListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerMenuItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerMenuItems = recyclerMenuItems;
  }
}
