/*
 * Gives typed access to the sticker-pals filter screen's views: an apply button, an answers
 * container, three switches, a toolbar and a country text view, each stored once in a public final
 * field. The layout declares no view model, so there is no bindable field or setter.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStickerPalsFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApply;

  @NonNull
  public final LinearLayout containerAnswers;

  @NonNull
  public final SwitchCompat switchCountry;

  @NonNull
  public final SwitchCompat switchFemale;

  @NonNull
  public final SwitchCompat switchMale;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvUserCountry;

  /**
   * The parameters are in alphabetical order, and the subclass passes its casts in this order; the
   * three SwitchCompat parameters sit next to each other, so a swap among them would compile.
   */
  protected ActivityStickerPalsFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApply,
      LinearLayout containerAnswers,
      SwitchCompat switchCountry,
      SwitchCompat switchFemale,
      SwitchCompat switchMale,
      Toolbar toolbar,
      TextView tvUserCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.containerAnswers = containerAnswers;
    this.switchCountry = switchCountry;
    this.switchFemale = switchFemale;
    this.switchMale = switchMale;
    this.toolbar = toolbar;
    this.tvUserCountry = tvUserCountry;
  }
}
