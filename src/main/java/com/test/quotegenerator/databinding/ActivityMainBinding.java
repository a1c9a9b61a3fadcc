/*
 * Base binding for the main screen layout. It holds thirteen views as final public fields assigned
 * once in the constructor, among them a drawer, two view pagers each paired with a circle page
 * indicator, two floating action menus and a floating action button. A concrete binding supplies
 * the views and stores a MainActivityViewModel through setViewModel into the @Bindable mViewModel
 * field.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.test.quotegenerator.viewmodel.MainActivityViewModel;
import com.viewpagerindicator.CirclePageIndicator;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomPanel;

  @NonNull
  public final FrameLayout btnSelectCategory;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton fabMoodMenu;

  @NonNull
  public final FloatingActionMenu imageFabMenu;

  @NonNull
  public final ImageView ivMainAction;

  @NonNull
  public final FloatingActionMenu textFabMenu;

  @NonNull
  public final FrameLayout topPanel;

  @NonNull
  public final ViewPager vpPhotos;

  @NonNull
  public final CirclePageIndicator vpPhotosPageIndicator;

  @NonNull
  public final ViewPager vpQuotes;

  @NonNull
  public final CirclePageIndicator vpQuotesPageIndicator;

  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * Every view is stored exactly as passed, so callers must keep this parameter order. The types
   * alone cannot tell apart the two ViewPagers, the two CirclePageIndicators, the two
   * FloatingActionMenus or the three FrameLayouts.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomPanel,
      FrameLayout btnSelectCategory,
      LinearLayout container,
      DrawerLayout drawerLayout,
      FloatingActionButton fabMoodMenu,
      FloatingActionMenu imageFabMenu,
      ImageView ivMainAction,
      FloatingActionMenu textFabMenu,
      FrameLayout topPanel,
      ViewPager vpPhotos,
      CirclePageIndicator vpPhotosPageIndicator,
      ViewPager vpQuotes,
      CirclePageIndicator vpQuotesPageIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomPanel = bottomPanel;
    this.btnSelectCategory = btnSelectCategory;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.fabMoodMenu = fabMoodMenu;
    this.imageFabMenu = imageFabMenu;
    this.ivMainAction = ivMainAction;
    this.textFabMenu = textFabMenu;
    this.topPanel = topPanel;
    this.vpPhotos = vpPhotos;
    this.vpPhotosPageIndicator = vpPhotosPageIndicator;
    this.vpQuotes = vpQuotes;
    this.vpQuotesPageIndicator = vpQuotesPageIndicator;
  }

  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);
}
