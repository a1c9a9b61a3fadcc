/*
 * Base type for a recommendation row binding that exposes the root container and the shares and
 * text views, so callers can fill them directly.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemQuoteRecommendationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvShares;

  @NonNull
  public final TextView tvText;

  /**
   * _localFieldCount goes to the base class as the number of observable slots; the subclass passes
   * 0.
   */
  protected ItemQuoteRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView tvShares, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvShares = tvShares;
    this.tvText = tvText;
  }
}
