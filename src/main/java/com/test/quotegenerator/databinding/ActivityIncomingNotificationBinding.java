/*
 * Holds final references to the incoming-notification screen's no and yes buttons, image, message
 * text and toolbar; it declares no bound variables.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityIncomingNotificationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMessage;

  /**
   * Parameters arrive in alphabetical field order; the subclass reorders its slot-indexed views to
   * match.
   */
  protected ActivityIncomingNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNo,
      Button btnYes,
      ImageView ivImage,
      Toolbar toolbar,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivImage = ivImage;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
  }
}
