/*
 * Holds typed references to one screen's five buttons, an image view and a toolbar, each assigned
 * once in the constructor. The layout binds no variables, so there is no setter and no state
 * beyond these views.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUnlockUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAnimal;

  @NonNull
  public final Button btnFlower;

  @NonNull
  public final Button btnLandscape;

  @NonNull
  public final Button btnPresentation;

  @NonNull
  public final Button btnQuiz;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Views arrive in alphabetical field order rather than layout order, so a subclass must line up
   * its array slots with these parameters.
   */
  protected ActivityUnlockUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAnimal,
      Button btnFlower,
      Button btnLandscape,
      Button btnPresentation,
      Button btnQuiz,
      ImageView ivImage,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnimal = btnAnimal;
    this.btnFlower = btnFlower;
    this.btnLandscape = btnLandscape;
    this.btnPresentation = btnPresentation;
    this.btnQuiz = btnQuiz;
    this.ivImage = ivImage;
    this.toolbar = toolbar;
  }
}
