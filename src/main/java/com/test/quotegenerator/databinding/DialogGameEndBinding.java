/*
 * Holds typed references to a game-end dialog's OK button, an image, a name text and two texts for
 * correct and wrong answers, all assigned once in the constructor. No data is bound.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogGameEndBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWrongAnswer;

  /**
   * Parameters follow alphabetical field order, not the layout's.
   */
  protected DialogGameEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, ImageView ivImage, TextView tvCorrectAnswer, TextView tvName, TextView tvWrongAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.ivImage = ivImage;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvName = tvName;
    this.tvWrongAnswer = tvWrongAnswer;
  }
}
