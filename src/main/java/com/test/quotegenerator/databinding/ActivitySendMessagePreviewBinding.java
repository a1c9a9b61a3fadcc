/*
 * Gives typed access to the send-message-preview layout: the send button, the preview and profile
 * images, and the user-name text are captured once into public final fields. The view model sits
 * in a bindable field whose abstract setter the subclass implements to mark it dirty and schedule
 * a rebind.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.activities.social.SendMessagePreviewActivity;

public abstract class ActivitySendMessagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivProfilePicture;

  @NonNull
  public final TextView tvUserName;

  /**
   * Typed as SendMessagePreviewActivity; the subclass reads it only when it attaches the
   * back-click listener.
   */
  @Bindable
  protected SendMessagePreviewActivity mViewModel;

  protected ActivitySendMessagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend,
      ImageView ivPreview,
      ImageView ivProfilePicture,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.ivPreview = ivPreview;
    this.ivProfilePicture = ivProfilePicture;
    this.tvUserName = tvUserName;
  }

  public abstract void setViewModel(@Nullable SendMessagePreviewActivity viewModel);
}
