/*
 * Holds the three views of a profile question row, the icon, the question name and the answer
 * text, as final fields supplied through the protected constructor. With no bound variable,
 * callers fill these views themselves.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemProfileQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView questionIcon;

  @NonNull
  public final TextView questionName;

  @NonNull
  public final TextView tvAnswerText;

  protected ItemProfileQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView questionIcon, TextView questionName, TextView tvAnswerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionIcon = questionIcon;
    this.questionName = questionName;
    this.tvAnswerText = tvAnswerText;
  }
}
