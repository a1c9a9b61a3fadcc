/*
 * Gives typed access to the sticker-unlock-choice layout: ten buttons, three stacked image views,
 * a toolbar and a message text view, each captured once into a public final field. The view model
 * is held in a bindable field, and the subclass implements the abstract setter to mark it dirty
 * and schedule a rebind that updates the screen's panels.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.activities.stickers.StickersUnlockChooseActivity;

public abstract class ActivityStickersChooseUnlockBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAnimal;

  @NonNull
  public final Button btnAnswerQuestions;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDonate;

  @NonNull
  public final Button btnFlower;

  @NonNull
  public final Button btnGuessStickers;

  @NonNull
  public final Button btnLandscape;

  @NonNull
  public final Button btnPresentation;

  @NonNull
  public final Button btnQuiz;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageOverlay;

  @NonNull
  public final ImageView ivImageUnderlay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMessage;

  /**
   * Typed as StickersUnlockChooseActivity; the subclass reads its three ObservableBoolean fields
   * to decide which panels are visible.
   */
  @Bindable
  protected StickersUnlockChooseActivity mViewModel;

  /**
   * The parameters are in alphabetical order, and the subclass passes its casts in the same order.
   * Ten consecutive Button parameters mean a misplaced argument still compiles and binds the wrong
   * button.
   */
  protected ActivityStickersChooseUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAnimal,
      Button btnAnswerQuestions,
      Button btnCancel,
      Button btnDonate,
      Button btnFlower,
      Button btnGuessStickers,
      Button btnLandscape,
      Button btnPresentation,
      Button btnQuiz,
      Button btnYes,
      ImageView ivImage,
      ImageView ivImageOverlay,
      ImageView ivImageUnderlay,
      Toolbar toolbar,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnimal = btnAnimal;
    this.btnAnswerQuestions = btnAnswerQuestions;
    this.btnCancel = btnCancel;
    this.btnDonate = btnDonate;
    this.btnFlower = btnFlower;
    this.btnGuessStickers = btnGuessStickers;
    this.btnLandscape = btnLandscape;
    this.btnPresentation = btnPresentation;
    this.btnQuiz = btnQuiz;
    this.btnYes = btnYes;
    this.ivImage = ivImage;
    this.ivImageOverlay = ivImageOverlay;
    this.ivImageUnderlay = ivImageUnderlay;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
  }

  public abstract void setViewModel(@Nullable StickersUnlockChooseActivity viewModel);
}
