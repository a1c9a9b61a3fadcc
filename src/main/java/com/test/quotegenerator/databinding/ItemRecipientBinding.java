/*
 * Base type for a recipient row binding that exposes its checkbox, container and title view for
 * callers to fill directly.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRecipientBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbRecipient;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive in field order (checkbox, container, title), not in slot order; the subclass
   * maps slots onto them.
   */
  protected ItemRecipientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbRecipient, LinearLayout container, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRecipient = cbRecipient;
    this.container = container;
    this.tvTitle = tvTitle;
  }
}
