/*
 * Exposes the promo layout's try-me button, image and text as public final handles. It also holds
 * the bindable PromoFragment, which the Impl subclass observes to show or hide a ProgressBar.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.fragments.tabs.PromoFragment;

public abstract class FragmentPromoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTryMe;

  @NonNull
  public final ImageView ivPromo;

  @NonNull
  public final TextView tvPromo;

  /**
   * Written by setViewModel in the subclass, which marks it dirty and requests a rebind.
   */
  @Bindable
  protected PromoFragment mViewModel;

  /**
   * The three views come already resolved from the inflated layout's bindings.
   */
  protected FragmentPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTryMe, ImageView ivPromo, TextView tvPromo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTryMe = btnTryMe;
    this.ivPromo = ivPromo;
    this.tvPromo = tvPromo;
  }

  public abstract void setViewModel(@Nullable PromoFragment viewModel);
}
