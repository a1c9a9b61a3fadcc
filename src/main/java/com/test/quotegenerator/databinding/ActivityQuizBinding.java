/*
 * Holds typed references to the quiz screen's views and the QuizQuestionViewModel bound to it,
 * with ActivityQuizBindingImpl supplying the views to the constructor and implementing the setter.
 * The view fields are public final and set once, while the model sits in a protected field that
 * the implementation reads each time it binds.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.viewmodel.QuizQuestionViewModel;

public abstract class ActivityQuizBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final LinearLayout quizQuestionContent;

  @NonNull
  public final LinearLayout quizRatingsContent;

  @NonNull
  public final RecyclerView recyclerQuotesRating;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpQuestions;

  @Bindable
  protected QuizQuestionViewModel mQuizQuestionViewModel;

  /**
   * Views arrive already found in the inflated layout; _localFieldCount is the number of
   * observables the subclass may watch.
   */
  protected ActivityQuizBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose,
      LinearLayout quizQuestionContent,
      LinearLayout quizRatingsContent,
      RecyclerView recyclerQuotesRating,
      Toolbar toolbar,
      TextView tvTitle,
      ViewPager vpQuestions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.quizQuestionContent = quizQuestionContent;
    this.quizRatingsContent = quizRatingsContent;
    this.recyclerQuotesRating = recyclerQuotesRating;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.vpQuestions = vpQuestions;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; null is accepted.
   */
  public abstract void setQuizQuestionViewModel(@Nullable QuizQuestionViewModel quizQuestionViewModel);
}
