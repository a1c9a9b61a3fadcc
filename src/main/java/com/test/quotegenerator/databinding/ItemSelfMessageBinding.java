/*
 * Base type for a self-message row binding that exposes its message text view.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSelfMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  /**
   * The text view is the only field, and the subclass passes its slot.
   */
  protected ItemSelfMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
  }
}
