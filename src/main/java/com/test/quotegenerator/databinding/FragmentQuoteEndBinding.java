/*
 * Defines the end-of-quote screen's binding: it exposes the intentions switch container and holds
 * an EndQuoteFragment as the view model, which the subclass binds.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.fragments.EndQuoteFragment;

public abstract class FragmentQuoteEndBinding extends ViewDataBinding {
  /**
   * Found by its layout id, not by a binding tag, and passed in by the subclass.
   */
  @NonNull
  public final LinearLayout intentionsSwitchContainer;

  @Bindable
  protected EndQuoteFragment mViewModel;

  protected FragmentQuoteEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout intentionsSwitchContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intentionsSwitchContainer = intentionsSwitchContainer;
  }

  public abstract void setViewModel(@Nullable EndQuoteFragment viewModel);
}
