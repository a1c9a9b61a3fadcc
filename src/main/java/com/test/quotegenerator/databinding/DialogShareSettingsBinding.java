/*
 * Exposes the share settings dialog's two choice buttons as public final fields, supplied by a
 * subclass from the inflated layout, so callers reach them without lookups.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogShareSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUseMessenger;

  @NonNull
  public final Button btnUseOtherApps;

  protected DialogShareSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnUseMessenger,
      Button btnUseOtherApps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUseMessenger = btnUseMessenger;
    this.btnUseOtherApps = btnUseOtherApps;
  }
}
