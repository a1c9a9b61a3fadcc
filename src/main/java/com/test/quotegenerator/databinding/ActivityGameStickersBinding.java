/*
 * Exposes the stickers game screen's play button and toolbar as final typed references, set once
 * by a subclass constructor; the layout binds no data.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGameStickersBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views come already located from the inflated root.
   */
  protected ActivityGameStickersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPlay,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.toolbar = toolbar;
  }
}
