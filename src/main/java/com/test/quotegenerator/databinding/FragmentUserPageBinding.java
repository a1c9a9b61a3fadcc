/*
 * Binding type for a user page layout that exposes a SquareImageView for the profile picture and a
 * TextView for the name. It declares no bindable variables and only keeps the views passed to its
 * constructor.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.widget.SquareImageView;

public abstract class FragmentUserPageBinding extends ViewDataBinding {
  @NonNull
  public final SquareImageView ivProfilePicture;

  @NonNull
  public final TextView tvUserName;

  protected FragmentUserPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareImageView ivProfilePicture, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProfilePicture = ivProfilePicture;
    this.tvUserName = tvUserName;
  }
}
