/*
 * Base binding type that exposes one TextView, tvCommand. Its constructor forwards the component,
 * root and field count to ViewDataBinding and keeps the view.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCommandViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCommand;

  protected ItemCommandViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCommand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommand = tvCommand;
  }
}
