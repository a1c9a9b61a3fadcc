/*
 * Base binding type that gives callers one LinearLayout, containerCommands. The constructor hands
 * the binding component, root and local field count to ViewDataBinding, then stores the layout
 * reference.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBotCommandsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerCommands;

  protected ItemBotCommandsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerCommands) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCommands = containerCommands;
  }
}
