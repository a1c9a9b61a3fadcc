/*
 * Holds typed references to a toolbar, a view pager and the circle page indicator that follows its
 * pages, all assigned once in the constructor from views a subclass has already found. The layout
 * binds no variables, so there is no setter and nothing here changes.
 */
package com.test.quotegenerator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

public abstract class ActivityTranslationBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vpItems;

  @NonNull
  public final CirclePageIndicator vpItemsPageIndicator;

  protected ActivityTranslationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, ViewPager vpItems, CirclePageIndicator vpItemsPageIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.vpItems = vpItems;
    this.vpItemsPageIndicator = vpItemsPageIndicator;
  }
}
