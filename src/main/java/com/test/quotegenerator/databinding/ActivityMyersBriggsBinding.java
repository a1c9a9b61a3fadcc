/*
 * Base binding for the Myers-Briggs layout. It exposes the no button, the MBTI container, the
 * toolbar and six text views as final public fields set once by the constructor. The text views
 * cover people, stickers and messages, each with an opposite counterpart. It also declares a
 * @Bindable MyersBriggsActivity model field that setViewModel fills.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.activities.mbti.MyersBriggsActivity;

public abstract class ActivityMyersBriggsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNo;

  @NonNull
  public final LinearLayout containerMbti;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMbtiMessages;

  @NonNull
  public final TextView tvMbtiMessagesOpposite;

  @NonNull
  public final TextView tvMbtiPeople;

  @NonNull
  public final TextView tvMbtiPeopleOpposite;

  @NonNull
  public final TextView tvMbtiStickers;

  @NonNull
  public final TextView tvMbtiStickersOpposite;

  @Bindable
  protected MyersBriggsActivity mViewModel;

  /**
   * The six TextView parameters share one type. Only the order given here (messages, messages
   * opposite, people, people opposite, stickers, stickers opposite) matches each argument to its
   * field.
   */
  protected ActivityMyersBriggsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNo,
      LinearLayout containerMbti,
      Toolbar toolbar,
      TextView tvMbtiMessages,
      TextView tvMbtiMessagesOpposite,
      TextView tvMbtiPeople,
      TextView tvMbtiPeopleOpposite,
      TextView tvMbtiStickers,
      TextView tvMbtiStickersOpposite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.containerMbti = containerMbti;
    this.toolbar = toolbar;
    this.tvMbtiMessages = tvMbtiMessages;
    this.tvMbtiMessagesOpposite = tvMbtiMessagesOpposite;
    this.tvMbtiPeople = tvMbtiPeople;
    this.tvMbtiPeopleOpposite = tvMbtiPeopleOpposite;
    this.tvMbtiStickers = tvMbtiStickers;
    this.tvMbtiStickersOpposite = tvMbtiStickersOpposite;
  }

  public abstract void setViewModel(@Nullable MyersBriggsActivity viewModel);
}
