/*
 * Holds typed references to the tutorial screen's next button, its hint text, the view pager and
 * its page indicator, plus the TutorialViewModel the layout binds. The views are fixed at
 * construction. The view model arrives later through setViewModel, which a subclass implements and
 * which drives the next button's click handling.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.activities.TutorialActivity;
import com.viewpagerindicator.CirclePageIndicator;

public abstract class ActivityTutorialBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnNext;

  @NonNull
  public final TextView tvBtnNextHint;

  @NonNull
  public final ViewPager vpTutorial;

  @NonNull
  public final CirclePageIndicator vpTutorialIndicator;

  @Bindable
  protected TutorialActivity.TutorialViewModel mViewModel;

  protected ActivityTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnNext,
      TextView tvBtnNextHint,
      ViewPager vpTutorial,
      CirclePageIndicator vpTutorialIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.tvBtnNextHint = tvBtnNextHint;
    this.vpTutorial = vpTutorial;
    this.vpTutorialIndicator = vpTutorialIndicator;
  }

  public abstract void setViewModel(@Nullable TutorialActivity.TutorialViewModel viewModel);
}
