/*
 * Holds the views and view-model slot of the sliding-menu binding: two LinearLayout containers,
 * eight TextView menu entries and a protected SlidingMenuFragment read by the concrete subclass.
 * The subclass supplies the views through the constructor and implements setViewModel.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.fragments.SlidingMenuFragment;

public abstract class FragmentSlidingMenuBinding extends ViewDataBinding {
  /**
   * The containers take part in no binding expression; they are exposed so code holding the
   * binding can reach them directly.
   */
  @NonNull
  public final LinearLayout intentionsContainer;

  @NonNull
  public final TextView menuChooseRecipient;

  @NonNull
  public final TextView menuChooseTheme;

  @NonNull
  public final TextView menuExpertMode;

  @NonNull
  public final TextView menuPopularImages;

  @NonNull
  public final TextView menuPopularTexts;

  @NonNull
  public final TextView menuQuiz;

  @NonNull
  public final TextView menuSettings;

  @NonNull
  public final TextView menuSuggestText;

  @NonNull
  public final LinearLayout promotionContainer;

  /**
   * Bindable, so notifyPropertyChanged(BR.viewModel) in the subclass reaches observers of this
   * property.
   */
  @Bindable
  protected SlidingMenuFragment mViewModel;

  /**
   * Parameters are in alphabetical order rather than layout order; the subclass maps layout slots
   * onto them.
   */
  protected FragmentSlidingMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout intentionsContainer, TextView menuChooseRecipient, TextView menuChooseTheme,
      TextView menuExpertMode, TextView menuPopularImages, TextView menuPopularTexts,
      TextView menuQuiz, TextView menuSettings, TextView menuSuggestText,
      LinearLayout promotionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intentionsContainer = intentionsContainer;
    this.menuChooseRecipient = menuChooseRecipient;
    this.menuChooseTheme = menuChooseTheme;
    this.menuExpertMode = menuExpertMode;
    this.menuPopularImages = menuPopularImages;
    this.menuPopularTexts = menuPopularTexts;
    this.menuQuiz = menuQuiz;
    this.menuSettings = menuSettings;
    this.menuSuggestText = menuSuggestText;
    this.promotionContainer = promotionContainer;
  }

  /**
   * The fragment supplies both the visibility flags and the click handler for the entries.
   */
  public abstract void setViewModel(@Nullable SlidingMenuFragment viewModel);
}
