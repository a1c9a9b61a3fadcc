/*
 * Binding type for the language-picker layout, exposing its ListView and the preview FrameLayout
 * and holding a RecyclerViewModel in mViewModel. Because mViewModel is @Bindable, the shown
 * subclass notifies property listeners when it is set.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.viewmodel.RecyclerViewModel;

public abstract class FragmentTranslationCustomLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ListView lvLanguages;

  @NonNull
  public final FrameLayout previewContainer;

  @Bindable
  protected RecyclerViewModel mViewModel;

  protected FragmentTranslationCustomLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView lvLanguages, FrameLayout previewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvLanguages = lvLanguages;
    this.previewContainer = previewContainer;
  }

  public abstract void setViewModel(@Nullable RecyclerViewModel viewModel);
}
