/*
 * Declares the typed handles for the daily suggestions swipe layout: the dislike and like image
 * views and swipeFlindAdapterView. It also declares the bindable DailySuggestionsSwipeFragment
 * slot, which the Impl subclass fills and observes.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.test.quotegenerator.fragments.tabs.DailySuggestionsSwipeFragment;

public abstract class FragmentDailySugestionsSwipeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dislike;

  @NonNull
  public final ImageView like;

  @NonNull
  public final SwipeFlingAdapterView swipeFlindAdapterView;

  /**
   * Written only through setViewModel in the subclass, which also marks it dirty and schedules a
   * rebind.
   */
  @Bindable
  protected DailySuggestionsSwipeFragment mViewModel;

  /**
   * The three views arrive already resolved from the inflated layout and are assigned once to
   * final fields.
   */
  protected FragmentDailySugestionsSwipeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView dislike, ImageView like,
      SwipeFlingAdapterView swipeFlindAdapterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dislike = dislike;
    this.like = like;
    this.swipeFlindAdapterView = swipeFlindAdapterView;
  }

  public abstract void setViewModel(@Nullable DailySuggestionsSwipeFragment viewModel);
}
