/*
 * Gives typed access to the send-love-sticker layout: the image view and the recycler view are
 * captured once by the constructor into public final fields. The view model is kept in a bindable
 * field, and the subclass implements its setter to schedule a rebind.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.battlestickers.SendLoveStickerActivity;

public abstract class ActivitySendLoveStickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQuote;

  @NonNull
  public final RecyclerView recyclerQuotes;

  @Bindable
  protected SendLoveStickerActivity mViewModel;

  protected ActivitySendLoveStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQuote,
      RecyclerView recyclerQuotes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQuote = ivQuote;
    this.recyclerQuotes = recyclerQuotes;
  }

  /**
   * The implementation records a dirty bit and requests a rebind, so the views change on a later
   * executeBindings rather than inside this call.
   */
  public abstract void setViewModel(@Nullable SendLoveStickerActivity viewModel);
}
