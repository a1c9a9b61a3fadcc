/*
 * Holds a typed reference to the containerGender LinearLayout of a dialog, assigned once in the
 * constructor; no variables are bound, so nothing else is kept.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogGenderChooseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerGender;

  protected DialogGenderChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerGender) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerGender = containerGender;
  }
}
