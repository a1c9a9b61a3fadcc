/*
 * Gives direct access to four views of a layout: a send image button, a commands container, a
 * message text field and a menu item list. All four are handed in by a subclass that maps the
 * inflated layout, and are exposed as public final fields.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAskHuggyBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final LinearLayout containerCommands;

  @NonNull
  public final EditText edMessage;

  @NonNull
  public final RecyclerView recyclerMenuItems;

  protected FragmentAskHuggyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnSend, LinearLayout containerCommands, EditText edMessage,
      RecyclerView recyclerMenuItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.containerCommands = containerCommands;
    this.edMessage = edMessage;
    this.recyclerMenuItems = recyclerMenuItems;
  }
}
