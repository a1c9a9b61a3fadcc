/*
 * Base holder for the thank-you screen: it keeps the close button, the toolbar and the description
 * text it receives in public final fields, and it declares no bindable variables.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityThankYouBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  protected ActivityThankYouBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose,
      Toolbar toolbar,
      TextView tvDescription) {
    // _localFieldCount is the observable slot count; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
  }
}
