/*
 * Holds a typed reference to a dialog's close button, assigned once in the constructor; the layout
 * binds no variables, so nothing else is kept.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogNotImplementedBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  protected DialogNotImplementedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
  }
}
