/*
 * Holds a typed reference to a dialog's login button, assigned once in the constructor; the layout
 * binds no variables, so nothing else is kept.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFacebookLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  protected DialogFacebookLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
  }
}
