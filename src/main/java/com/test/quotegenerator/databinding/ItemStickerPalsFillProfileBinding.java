/*
 * Typed holder exposing the six buttons of a profile-filling item (personality type, intro line,
 * animal, flower, landscape and quiz) as public final fields. A subclass constructor sets them
 * once. Callers attach click handling to the buttons; the holder itself adds no behavior.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStickerPalsFillProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAnimal;

  @NonNull
  public final Button btnFlower;

  @NonNull
  public final Button btnIntroLine;

  @NonNull
  public final Button btnLandscape;

  @NonNull
  public final Button btnMyPersonalityType;

  @NonNull
  public final Button btnQuiz;

  /**
   * Button parameters arrive in alphabetical order by field name, whatever order the buttons have
   * in the layout.
   */
  protected ItemStickerPalsFillProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAnimal, Button btnFlower, Button btnIntroLine,
      Button btnLandscape, Button btnMyPersonalityType, Button btnQuiz) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnimal = btnAnimal;
    this.btnFlower = btnFlower;
    this.btnIntroLine = btnIntroLine;
    this.btnLandscape = btnLandscape;
    this.btnMyPersonalityType = btnMyPersonalityType;
    this.btnQuiz = btnQuiz;
  }
}
