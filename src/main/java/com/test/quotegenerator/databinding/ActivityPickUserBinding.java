/*
 * Declares the pick-user screen's choose button, toolbar, pager and circle page indicator as
 * public final fields. It also declares a bindable view model slot, filled through setViewModel
 * with the PickUserActivity itself. The concrete binding reads that slot to decide whether the
 * progress bar is shown.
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

import com.test.quotegenerator.activities.pick.PickUserActivity;
import com.viewpagerindicator.CirclePageIndicator;

public abstract class ActivityPickUserBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChoose;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vpItems;

  @NonNull
  public final CirclePageIndicator vpPagerIndicator;

  /**
   * Marked bindable so that setViewModel can announce a replacement under BR.viewModel.
   */
  @Bindable
  protected PickUserActivity mViewModel;

  protected ActivityPickUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChoose,
      Toolbar toolbar,
      ViewPager vpItems,
      CirclePageIndicator vpPagerIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChoose = btnChoose;
    this.toolbar = toolbar;
    this.vpItems = vpItems;
    this.vpPagerIndicator = vpPagerIndicator;
  }

  public abstract void setViewModel(@Nullable PickUserActivity viewModel);
}
