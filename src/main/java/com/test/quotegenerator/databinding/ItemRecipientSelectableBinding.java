/*
 * Base type for a selectable recipient row binding that exposes its switch and holds the bindable
 * RecipientSelectableViewModel that the subclass renders.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.viewmodel.RecipientSelectableViewModel;

public abstract class ItemRecipientSelectableBinding extends ViewDataBinding {
  @NonNull
  public final Switch recipientSwitch;

  /**
   * Written only through setViewModel in the subclass, and read when bindings execute.
   */
  @Bindable
  protected RecipientSelectableViewModel mViewModel;

  protected ItemRecipientSelectableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch recipientSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recipientSwitch = recipientSwitch;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable RecipientSelectableViewModel viewModel);
}
