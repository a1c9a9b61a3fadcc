/*
 * Base type for a side-menu intention row binding that exposes its container, image and title so
 * callers can fill them directly.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSideMenuIntentionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView intentionImage;

  @NonNull
  public final TextView intentionTitle;

  /**
   * Arguments follow field order, and the subclass supplies slots 0, 1 and 2 in that same order.
   */
  protected ItemSideMenuIntentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView intentionImage, TextView intentionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.intentionImage = intentionImage;
    this.intentionTitle = intentionTitle;
  }
}
