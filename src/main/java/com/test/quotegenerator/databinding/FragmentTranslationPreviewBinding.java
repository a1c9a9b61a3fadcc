/*
 * Binding type for a preview layout that exposes one ImageView, which it receives already located
 * through the constructor; it declares no bindable variables.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTranslationPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPreview;

  protected FragmentTranslationPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPreview = ivPreview;
  }
}
