/*
 * Base binding for the login layout. It holds the language container and the login button as final
 * public fields, set once by the constructor. It also declares a bindable LoginActivityViewModel
 * field that concrete bindings fill through setViewModel.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.activities.LoginActivity;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLoginWithoutFacebook;

  @NonNull
  public final LinearLayout containerLanguage;

  @Bindable
  protected LoginActivity.LoginActivityViewModel mViewModel;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLoginWithoutFacebook,
      LinearLayout containerLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginWithoutFacebook = btnLoginWithoutFacebook;
    this.containerLanguage = containerLanguage;
  }

  public abstract void setViewModel(@Nullable LoginActivity.LoginActivityViewModel viewModel);
}
