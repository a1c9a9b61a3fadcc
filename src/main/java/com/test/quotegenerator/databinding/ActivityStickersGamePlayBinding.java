/*
 * Gives typed access to the sticker game-play layout: a match button, a tutorial container, and
 * two ViewPagers, each paired with a CirclePageIndicator. All of them are stored once in public
 * final fields. No view model is declared, so there is no bindable field or setter.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

public abstract class ActivityStickersGamePlayBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMatch;

  @NonNull
  public final FrameLayout containerTutorial;

  @NonNull
  public final ViewPager vpPhotos;

  @NonNull
  public final CirclePageIndicator vpPhotosPageIndicator;

  @NonNull
  public final ViewPager vpProfileInfo;

  @NonNull
  public final CirclePageIndicator vpProfileInfoPageIndicator;

  /**
   * The parameters are in alphabetical order; each ViewPager comes right before its own indicator,
   * so a swap between the two pairs would compile but link the wrong views.
   */
  protected ActivityStickersGamePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMatch,
      FrameLayout containerTutorial,
      ViewPager vpPhotos,
      CirclePageIndicator vpPhotosPageIndicator,
      ViewPager vpProfileInfo,
      CirclePageIndicator vpProfileInfoPageIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMatch = btnMatch;
    this.containerTutorial = containerTutorial;
    this.vpPhotos = vpPhotos;
    this.vpPhotosPageIndicator = vpPhotosPageIndicator;
    this.vpProfileInfo = vpProfileInfo;
    this.vpProfileInfoPageIndicator = vpProfileInfoPageIndicator;
  }
}
