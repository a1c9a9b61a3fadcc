/*
 * Exposes the notifications screen's email, phone, and phone-and-email buttons and its toolbar as
 * public final view fields that callers can reach directly. It declares no bindable variable, so a
 * subclass only has to capture these views and pass the root and slot count on to the base
 * binding.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNotificationsMessagesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEmailNotification;

  @NonNull
  public final Button btnPhoneAndEmailNotification;

  @NonNull
  public final Button btnPhoneNotification;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityNotificationsMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEmailNotification,
      Button btnPhoneAndEmailNotification,
      Button btnPhoneNotification,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmailNotification = btnEmailNotification;
    this.btnPhoneAndEmailNotification = btnPhoneAndEmailNotification;
    this.btnPhoneNotification = btnPhoneNotification;
    this.toolbar = toolbar;
  }
}
