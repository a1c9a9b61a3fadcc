/*
 * Typed holder for a switch-intention item: a LinearLayout container and a title TextView, both
 * set once by a subclass constructor. In ItemSwitchIntentionBindingImpl the container is the
 * item's root view itself.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSwitchIntentionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView intentionTitle;

  protected ItemSwitchIntentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView intentionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.intentionTitle = intentionTitle;
  }
}
