/*
 * Exposes the quiz list screen's RecyclerView and Toolbar as fields set once in the constructor.
 * It keeps a QuizListActivity as the bound model, whose isDataLoading flag
 * ActivityQuizListBindingImpl reads.
 */
package com.test.quotegenerator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.activities.recommendation.QuizListActivity;

public abstract class ActivityQuizListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerQuiz;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected QuizListActivity mViewModel;

  protected ActivityQuizListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerQuiz,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerQuiz = recyclerQuiz;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the activity, mark it dirty and request a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable QuizListActivity viewModel);
}
