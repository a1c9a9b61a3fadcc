/*
 * Typed holder for the tutorial layout, exposing its one TextView for the tutorial text. A
 * subclass constructor sets the field once, and callers set its text.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTutorialLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTutorialText;

  protected ViewTutorialLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTutorialText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTutorialText = tvTutorialText;
  }
}
