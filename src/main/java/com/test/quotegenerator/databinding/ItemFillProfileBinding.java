/*
 * Holds direct references to the fifteen views of a profile-filling layout, so callers can reach
 * them without lookups. The views are buttons, clickable LinearLayout rows and recipient check
 * boxes. A concrete subclass finds them in the inflated tree and hands them to the protected
 * constructor, which stores each in a public final field. Nothing is bound from data: the class
 * carries view references plus the ViewDataBinding state passed to super.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFillProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAnimal;

  @NonNull
  public final LinearLayout btnFacebookFriends;

  @NonNull
  public final Button btnFlower;

  @NonNull
  public final LinearLayout btnFriends;

  @NonNull
  public final Button btnIntroLine;

  @NonNull
  public final Button btnLandscape;

  @NonNull
  public final LinearLayout btnMum;

  @NonNull
  public final Button btnMyPersonalityType;

  @NonNull
  public final Button btnQuiz;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout btnSweetheart;

  @NonNull
  public final CheckBox cbRecipientFacebookFriends;

  @NonNull
  public final CheckBox cbRecipientFriend;

  @NonNull
  public final CheckBox cbRecipientMother;

  @NonNull
  public final CheckBox cbRecipientSweetheart;

  /**
   * Parameters arrive in alphabetical field order, not layout order, so a subclass must match each
   * view to its parameter by position.
   */
  protected ItemFillProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAnimal, LinearLayout btnFacebookFriends, Button btnFlower, LinearLayout btnFriends,
      Button btnIntroLine, Button btnLandscape, LinearLayout btnMum, Button btnMyPersonalityType,
      Button btnQuiz, Button btnSave, LinearLayout btnSweetheart,
      CheckBox cbRecipientFacebookFriends, CheckBox cbRecipientFriend, CheckBox cbRecipientMother,
      CheckBox cbRecipientSweetheart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnimal = btnAnimal;
    this.btnFacebookFriends = btnFacebookFriends;
    this.btnFlower = btnFlower;
    this.btnFriends = btnFriends;
    this.btnIntroLine = btnIntroLine;
    this.btnLandscape = btnLandscape;
    this.btnMum = btnMum;
    this.btnMyPersonalityType = btnMyPersonalityType;
    this.btnQuiz = btnQuiz;
    this.btnSave = btnSave;
    this.btnSweetheart = btnSweetheart;
    this.cbRecipientFacebookFriends = cbRecipientFacebookFriends;
    this.cbRecipientFriend = cbRecipientFriend;
    this.cbRecipientMother = cbRecipientMother;
    this.cbRecipientSweetheart = cbRecipientSweetheart;
  }
}
