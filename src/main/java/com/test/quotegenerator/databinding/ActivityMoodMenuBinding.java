/*
 * Declares the binding type for the mood-menu layout. It exposes the toolbar and recycler view as
 * fields and holds a MoodMenuActivity.MoodMenuChooseViewModel that subclasses fill through
 * setViewModel. The static inflate overloads inflate R.layout.activity_mood_menu, bind wraps a
 * view that is already inflated, and the overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.test.quotegenerator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.MoodMenuActivity;

public abstract class ActivityMoodMenuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerMenuItems;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected MoodMenuActivity.MoodMenuChooseViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the concrete binding
   * registers.
   */
  protected ActivityMoodMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerMenuItems, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerMenuItems = recyclerMenuItems;
    this.toolbar = toolbar;
  }

  /**
   * getViewModel returns the field this setter fills, or null before any call.
   */
  public abstract void setViewModel(@Nullable MoodMenuActivity.MoodMenuChooseViewModel viewModel);

  @Nullable
  public MoodMenuActivity.MoodMenuChooseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMoodMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoodMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and the caller adds the view itself.
    return (ActivityMoodMenuBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mood_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoodMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoodMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view in a hierarchy.
    return (ActivityMoodMenuBinding)ViewDataBinding.<ActivityMoodMenuBinding>inflateInternal(inflater, R.layout.activity_mood_menu, null, false, component);
  }

  public static ActivityMoodMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoodMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base class returns for this view and layout id.
    return (ActivityMoodMenuBinding)bind(component, view, R.layout.activity_mood_menu);
  }
}
