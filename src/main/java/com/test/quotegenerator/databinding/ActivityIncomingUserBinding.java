/*
 * Declares typed fields for the guess-user screen's message image and text, sender profile image
 * and name, and toolbar, plus a bindable GuessUserActivity view model. A subclass fills the views
 * through the constructor and implements setViewModel.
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

import com.test.quotegenerator.battlestickers.GuessUserActivity;

public abstract class ActivityIncomingUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivSenderProfile;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSenderName;

  /**
   * Protected so a subclass can read it when binding; it is null by default until assigned.
   */
  @Bindable
  protected GuessUserActivity mViewModel;

  protected ActivityIncomingUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMessage,
      ImageView ivSenderProfile,
      Toolbar toolbar,
      TextView tvMessage,
      TextView tvSenderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMessage = ivMessage;
    this.ivSenderProfile = ivSenderProfile;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
    this.tvSenderName = tvSenderName;
  }

  /**
   * Takes a nullable model, so implementations must handle null.
   */
  public abstract void setViewModel(@Nullable GuessUserActivity viewModel);
}
