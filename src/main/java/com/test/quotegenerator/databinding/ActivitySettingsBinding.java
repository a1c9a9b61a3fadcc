/*
 * Gives typed access to the settings screen's views: five buttons, five container layouts, two
 * switches and a toolbar, each captured once by the constructor into a public final field. No view
 * model is declared here, so, unlike the other bindings, there is no bindable field or setter.
 * Anything done with these views goes through the fields.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChooseRecipient;

  @NonNull
  public final Button btnMbti;

  @NonNull
  public final Button btnPrivacyPolicy;

  @NonNull
  public final Button btnQuestions;

  @NonNull
  public final Button btnQuiz;

  @NonNull
  public final LinearLayout containerAge;

  @NonNull
  public final LinearLayout containerGender;

  @NonNull
  public final LinearLayout containerLanguage;

  @NonNull
  public final LinearLayout containerNotifications;

  @NonNull
  public final LinearLayout containerRelationship;

  @NonNull
  public final SwitchCompat switchNotifications;

  @NonNull
  public final SwitchCompat switchPreview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameters are in alphabetical order, and the subclass passes its casts in the same order.
   * Swapping two same-typed parameters, such as two Buttons, would compile but store the wrong
   * view in a field.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChooseRecipient,
      Button btnMbti,
      Button btnPrivacyPolicy,
      Button btnQuestions,
      Button btnQuiz,
      LinearLayout containerAge,
      LinearLayout containerGender,
      LinearLayout containerLanguage,
      LinearLayout containerNotifications,
      LinearLayout containerRelationship,
      SwitchCompat switchNotifications,
      SwitchCompat switchPreview,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChooseRecipient = btnChooseRecipient;
    this.btnMbti = btnMbti;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnQuestions = btnQuestions;
    this.btnQuiz = btnQuiz;
    this.containerAge = containerAge;
    this.containerGender = containerGender;
    this.containerLanguage = containerLanguage;
    this.containerNotifications = containerNotifications;
    this.containerRelationship = containerRelationship;
    this.switchNotifications = switchNotifications;
    this.switchPreview = switchPreview;
    this.toolbar = toolbar;
  }
}
