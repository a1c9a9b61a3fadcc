/*
 * Binding type for a layout whose only exposed view is a RecyclerView; it declares no variables,
 * so subclasses only pass the located list through the constructor.
 */
package com.test.quotegenerator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSuggestionsSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerItems;

  protected FragmentSuggestionsSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerItems = recyclerItems;
  }
}
