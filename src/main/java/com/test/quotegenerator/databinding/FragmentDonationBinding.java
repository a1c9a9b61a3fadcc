/*
 * Exposes the donation layout's rating image, promotion container and five star images as public
 * final view handles. It also holds the bindable DonationFragment, which the Impl subclass uses to
 * wire clicks and visibility.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.fragments.tabs.DonationFragment;

public abstract class FragmentDonationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRating;

  @NonNull
  public final LinearLayout promotionContainer;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  /**
   * Set only through setViewModel in the subclass, which also marks it dirty and requests a
   * rebind.
   */
  @Bindable
  protected DonationFragment mViewModel;

  /**
   * The views arrive already resolved from the inflated layout's bindings array, in the order in
   * which the subclass casts them.
   */
  protected FragmentDonationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRating, LinearLayout promotionContainer, ImageView star1, ImageView star2,
      ImageView star3, ImageView star4, ImageView star5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRating = ivRating;
    this.promotionContainer = promotionContainer;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  public abstract void setViewModel(@Nullable DonationFragment viewModel);
}
