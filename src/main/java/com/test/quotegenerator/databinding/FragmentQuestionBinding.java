/*
 * Defines what the question screen's binding exposes: the two answer radio buttons and a
 * QuestionFragment used as the view model. FragmentQuestionBindingImpl provides setViewModel and
 * pushes the view model's state into the views.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.fragments.QuestionFragment;

public abstract class FragmentQuestionBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbAnswer1;

  @NonNull
  public final RadioButton rbAnswer2;

  /**
   * Read on every rebind by the subclass and written only through setViewModel; null is allowed
   * and leaves the bound views empty or unchecked.
   */
  @Bindable
  protected QuestionFragment mViewModel;

  protected FragmentQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbAnswer1, RadioButton rbAnswer2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbAnswer1 = rbAnswer1;
    this.rbAnswer2 = rbAnswer2;
  }

  public abstract void setViewModel(@Nullable QuestionFragment viewModel);
}
