/*
 * Base binding type for a suggestion item. It exposes the send Button, the root LinearLayout
 * container, the SquareImageView ivImage and the TextView tvText. Its constructor forwards the
 * component, root and field count to ViewDataBinding, then stores all four views, taking them in
 * field-name order rather than slot order.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.widget.SquareImageView;

public abstract class ItemDailySuggestionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSend;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SquareImageView ivImage;

  @NonNull
  public final TextView tvText;

  protected ItemDailySuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend, LinearLayout container, SquareImageView ivImage, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.container = container;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }
}
