/*
 * Base binding type that exposes one TextView, tvText. Its constructor forwards the component,
 * root and field count to ViewDataBinding and keeps the view reference.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCommandCardTextViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  protected ItemCommandCardTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }
}
