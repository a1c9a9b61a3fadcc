/*
 * Exposes the send chooser dialog's container layout as a public final field, handed in by the
 * subclass that inflates and maps the layout.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSendChooserBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  protected DialogSendChooserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
