/*
 * Base holder for the sticker images screen. Its constructor receives views that have already been
 * located and keeps them in public final fields, so activity code can reach the grid-size icons,
 * the GIF buttons, the list and the toolbar without any lookup. The bindable view model reference
 * is stored here, while storing it and reacting to it belong to the concrete subclass.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.activities.stickers.StickersImagesActivity;

public abstract class ActivityStickersImagesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btn2x2;

  @NonNull
  public final ImageView btn3x3;

  @NonNull
  public final Button btnGifPreview;

  @NonNull
  public final Button btnGifSearch;

  @NonNull
  public final RecyclerView recyclerMenuItems;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass's setViewModel writes this field and also schedules the rebind.
   */
  @Bindable
  protected StickersImagesActivity mViewModel;

  protected ActivityStickersImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btn2x2,
      ImageView btn3x3,
      Button btnGifPreview,
      Button btnGifSearch,
      RecyclerView recyclerMenuItems,
      Toolbar toolbar) {
    // _localFieldCount tells the base how many observables this binding may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn2x2 = btn2x2;
    this.btn3x3 = btn3x3;
    this.btnGifPreview = btnGifPreview;
    this.btnGifSearch = btnGifSearch;
    this.recyclerMenuItems = recyclerMenuItems;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable StickersImagesActivity viewModel);
}
