/*
 * Declares the profile screen's question container, three themed image views, profile picture,
 * description text and user-name text as public final fields. It also declares a bindable
 * ProfileActivity slot. The concrete binding reads that slot for the description text, the
 * send-message button's visibility and two click handlers.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.activities.social.ProfileActivity;

public abstract class ActivityProfilePictureBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerQuestions;

  @NonNull
  public final ImageView ivProfileAnimal;

  @NonNull
  public final ImageView ivProfileFlower;

  @NonNull
  public final ImageView ivProfileLandscape;

  @NonNull
  public final ImageView ivProfilePicture;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvUserName;

  /**
   * Marked bindable so that setViewModel can announce a replacement under BR.viewModel; null
   * clears the description and both click handlers on the next rebind.
   */
  @Bindable
  protected ProfileActivity mViewModel;

  protected ActivityProfilePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerQuestions,
      ImageView ivProfileAnimal,
      ImageView ivProfileFlower,
      ImageView ivProfileLandscape,
      ImageView ivProfilePicture,
      TextView tvDescription,
      TextView tvUserName) {
    // The base constructor runs first; each final view field is then assigned exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerQuestions = containerQuestions;
    this.ivProfileAnimal = ivProfileAnimal;
    this.ivProfileFlower = ivProfileFlower;
    this.ivProfileLandscape = ivProfileLandscape;
    this.ivProfilePicture = ivProfilePicture;
    this.tvDescription = tvDescription;
    this.tvUserName = tvUserName;
  }

  public abstract void setViewModel(@Nullable ProfileActivity viewModel);
}
