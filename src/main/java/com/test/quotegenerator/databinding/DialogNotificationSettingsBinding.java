/*
 * Exposes a dialog's close button, notifications container and item list as public final fields,
 * so code that uses the dialog reaches these views directly; a subclass finds them in the inflated
 * layout and hands them to the constructor.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogNotificationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final LinearLayout containerNotifications;

  @NonNull
  public final RecyclerView recyclerItems;

  protected DialogNotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose,
      LinearLayout containerNotifications,
      RecyclerView recyclerItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.containerNotifications = containerNotifications;
    this.recyclerItems = recyclerItems;
  }
}
