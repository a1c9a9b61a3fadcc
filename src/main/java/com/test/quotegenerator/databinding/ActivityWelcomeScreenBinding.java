/*
 * Holds a typed reference to the welcome screen's close image, assigned once in the constructor;
 * the layout binds no variables, so nothing else is kept.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWelcomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  protected ActivityWelcomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
  }
}
