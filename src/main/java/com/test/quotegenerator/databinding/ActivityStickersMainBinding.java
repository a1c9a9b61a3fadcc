/*
 * Base holder for the stickers main screen. Its constructor receives already-located views,
 * including the drawer, the tabs, the pager, the swipe-refresh container and the incoming-message
 * count widgets, and keeps them in public final fields for activity code. The bindable view model
 * reference is stored here, and the concrete subclass supplies the setter that stores it and
 * schedules the view update.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;

public abstract class ActivityStickersMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnAskHuggy;

  @NonNull
  public final FrameLayout btnIncomingMessages;

  /**
   * The layout's root view, which the concrete class also passes in here.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivAskHuggyIncomingMessageIndicator;

  /**
   * Wraps the pager, as the concrete class maps it, so pull-to-refresh gestures start from that
   * container.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvIncomingMessagesCount;

  @NonNull
  public final ViewPager vpItems;

  /**
   * Written by the subclass's setViewModel, which also marks the binding dirty and requests a
   * rebind.
   */
  @Bindable
  protected StickersMainActivity mViewModel;

  protected ActivityStickersMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnAskHuggy,
      FrameLayout btnIncomingMessages,
      DrawerLayout drawerLayout,
      ImageView ivAskHuggyIncomingMessageIndicator,
      SwipeRefreshLayout swipeRefreshLayout,
      TabLayout tabs,
      Toolbar toolbar,
      TextView tvIncomingMessagesCount,
      ViewPager vpItems) {
    // _localFieldCount is the number of observable slots this binding may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAskHuggy = btnAskHuggy;
    this.btnIncomingMessages = btnIncomingMessages;
    this.drawerLayout = drawerLayout;
    this.ivAskHuggyIncomingMessageIndicator = ivAskHuggyIncomingMessageIndicator;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvIncomingMessagesCount = tvIncomingMessagesCount;
    this.vpItems = vpItems;
  }

  public abstract void setViewModel(@Nullable StickersMainActivity viewModel);
}
