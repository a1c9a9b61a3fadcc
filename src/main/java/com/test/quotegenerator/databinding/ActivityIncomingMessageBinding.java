/*
 * Declares typed fields for the incoming-message screen's user and bot message images and texts
 * and its toolbar, plus a bindable IncomingMessagesActivity view model. The subclass locates the
 * views, assigns them through this constructor, and implements setViewModel to hook up click
 * handling and the loading indicator.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.battlestickers.IncomingMessagesActivity;

public abstract class ActivityIncomingMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBotMessage;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBotMessage;

  @NonNull
  public final TextView tvMessage;

  /**
   * Null until setViewModel runs; the subclass copies it into a local at the start of each binding
   * pass.
   */
  @Bindable
  protected IncomingMessagesActivity mViewModel;

  protected ActivityIncomingMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBotMessage,
      ImageView ivMessage,
      Toolbar toolbar,
      TextView tvBotMessage,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBotMessage = ivBotMessage;
    this.ivMessage = ivMessage;
    this.toolbar = toolbar;
    this.tvBotMessage = tvBotMessage;
    this.tvMessage = tvMessage;
  }

  public abstract void setViewModel(@Nullable IncomingMessagesActivity viewModel);
}
