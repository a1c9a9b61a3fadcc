/*
 * Holds typed references to a dialog's close button and two text views, tvAppVersion and
 * tvDeviceId, assigned once in the constructor. The layout binds no variables, so this class keeps
 * nothing but the views.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDeveloperModeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvDeviceId;

  protected DialogDeveloperModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, TextView tvAppVersion, TextView tvDeviceId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.tvAppVersion = tvAppVersion;
    this.tvDeviceId = tvDeviceId;
  }
}
