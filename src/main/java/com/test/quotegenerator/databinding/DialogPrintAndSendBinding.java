/*
 * Declares the binding for the print-and-send dialog, keeping the dialog object as its bindable
 * view model; a subclass implements setViewModel to wire that object into the layout.
 */
package com.test.quotegenerator.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.dialog.PrintAndSendDialog;

public abstract class DialogPrintAndSendBinding extends ViewDataBinding {
  @Bindable
  protected PrintAndSendDialog mViewModel;

  protected DialogPrintAndSendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PrintAndSendDialog viewModel);
}
