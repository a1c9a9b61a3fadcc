/*
 * Base binding type for a loading-screen layout that exposes no views or variables and passes its
 * arguments straight up.
 */
package com.test.quotegenerator.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoadingScreenBinding extends ViewDataBinding {
  protected ActivityLoadingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
