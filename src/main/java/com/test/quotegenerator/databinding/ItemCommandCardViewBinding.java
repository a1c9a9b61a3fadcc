/*
 * Base binding type that exposes the LinearLayout containerCards to callers. The constructor
 * forwards the component, root and field count to ViewDataBinding, then stores that layout.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCommandCardViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerCards;

  protected ItemCommandCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerCards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCards = containerCards;
  }
}
