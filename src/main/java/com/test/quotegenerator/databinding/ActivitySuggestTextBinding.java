/*
 * Base holder for the suggestion-text screen. It keeps the suggestion EditText and the toolbar it
 * receives in public final fields, and stores a bindable FeedbackActivity as the view model that
 * the subclass's setter writes.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.activities.FeedbackActivity;

public abstract class ActivitySuggestTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSuggestion;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel, which marks the binding dirty.
   */
  @Bindable
  protected FeedbackActivity mViewModel;

  protected ActivitySuggestTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSuggestion,
      Toolbar toolbar) {
    // _localFieldCount is the number of observable slots; this screen's subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSuggestion = etSuggestion;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable FeedbackActivity viewModel);
}
