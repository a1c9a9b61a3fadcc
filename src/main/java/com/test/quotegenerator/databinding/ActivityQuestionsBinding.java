/*
 * Declares the questions screen's skip button, toolbar and pager as public final fields. It also
 * declares a bindable QuestionsActivity slot. The concrete binding reads that slot to show a
 * container once the questions are answered and to wire a close handler.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.activities.mbti.QuestionsActivity;

public abstract class ActivityQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vpItems;

  /**
   * Marked bindable so that setViewModel can announce a replacement under BR.viewModel.
   */
  @Bindable
  protected QuestionsActivity mViewModel;

  protected ActivityQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSkip,
      Toolbar toolbar,
      ViewPager vpItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkip = btnSkip;
    this.toolbar = toolbar;
    this.vpItems = vpItems;
  }

  public abstract void setViewModel(@Nullable QuestionsActivity viewModel);
}
