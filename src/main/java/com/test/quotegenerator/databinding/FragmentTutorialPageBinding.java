/*
 * Binding type for a tutorial page layout, exposing its image and text views as public fields; it
 * holds no bindable variables and only stores the views it is given.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTutorialPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTutorial;

  @NonNull
  public final TextView tvTutorial;

  protected FragmentTutorialPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTutorial, TextView tvTutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTutorial = ivTutorial;
    this.tvTutorial = tvTutorial;
  }
}
