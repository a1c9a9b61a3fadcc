/*
 * Base type for a side-menu promotion row binding that exposes its container, icon and title so
 * callers can fill them directly.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSideMenuPromotionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView promotionIcon;

  @NonNull
  public final TextView promotionTitle;

  /**
   * Arguments follow field order, and the subclass supplies slots 0, 1 and 2 in that same order.
   */
  protected ItemSideMenuPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView promotionIcon, TextView promotionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.promotionIcon = promotionIcon;
    this.promotionTitle = promotionTitle;
  }
}
