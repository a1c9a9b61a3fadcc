/*
 * Holds a typed reference to the dialog's FrameLayout, fragmentContainer, assigned once in the
 * constructor; the layout binds no variables, so nothing else is kept.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogHelpUsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  protected DialogHelpUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }
}
