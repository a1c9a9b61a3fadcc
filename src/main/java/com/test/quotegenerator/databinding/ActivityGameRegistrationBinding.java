/*
 * Exposes the registration screen's register button and toolbar as final typed fields, so callers
 * reach them without view lookups; no data variables are declared.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGameRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass passes in views it has already located in the inflated root.
   */
  protected ActivityGameRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRegister,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.toolbar = toolbar;
  }
}
