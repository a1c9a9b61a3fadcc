/*
 * Declares the views and the view-model slot shared by the side-menu binding: nineteen TextView
 * menu entries exposed as public final fields, and a protected SideMenuFragment that the concrete
 * subclass reads when binding. The subclass looks the views up and passes them to the constructor,
 * then implements setViewModel to store the fragment and schedule a rebind.
 */
package com.test.quotegenerator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.test.quotegenerator.fragments.stickers.SideMenuFragment;

public abstract class FragmentSideMenuBinding extends ViewDataBinding {
  /**
   * Each menu field is assigned once in the constructor and never reassigned, so callers may keep
   * these references for the life of the binding.
   */
  @NonNull
  public final TextView menuBattleStickers;

  @NonNull
  public final TextView menuFavorites;

  @NonNull
  public final TextView menuFeedback;

  @NonNull
  public final TextView menuFortuneCookie;

  @NonNull
  public final TextView menuGameOfStickers;

  @NonNull
  public final TextView menuHelpUs;

  @NonNull
  public final TextView menuMbti;

  @NonNull
  public final TextView menuMostPopular;

  @NonNull
  public final TextView menuNotifications;

  @NonNull
  public final TextView menuPopularImages;

  @NonNull
  public final TextView menuPopularTexts;

  @NonNull
  public final TextView menuProfile;

  @NonNull
  public final TextView menuQuiz;

  @NonNull
  public final TextView menuReminder;

  @NonNull
  public final TextView menuSearch;

  @NonNull
  public final TextView menuSearchUsers;

  @NonNull
  public final TextView menuSettings;

  @NonNull
  public final TextView menuTrendingMessages;

  @NonNull
  public final TextView menuUnlockTheme;

  /**
   * Marked bindable so that notifyPropertyChanged(BR.viewModel) from the subclass's setter reaches
   * observers of this property.
   */
  @Bindable
  protected SideMenuFragment mViewModel;

  /**
   * The menu parameters arrive in alphabetical order, which is not the order of the views in the
   * layout; the subclass maps layout slots onto these positions.
   */
  protected FragmentSideMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView menuBattleStickers, TextView menuFavorites, TextView menuFeedback,
      TextView menuFortuneCookie, TextView menuGameOfStickers, TextView menuHelpUs,
      TextView menuMbti, TextView menuMostPopular, TextView menuNotifications,
      TextView menuPopularImages, TextView menuPopularTexts, TextView menuProfile, TextView menuQuiz,
      TextView menuReminder, TextView menuSearch, TextView menuSearchUsers, TextView menuSettings,
      TextView menuTrendingMessages, TextView menuUnlockTheme) {
    // The local field count tells the base class how many observables the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.menuBattleStickers = menuBattleStickers;
    this.menuFavorites = menuFavorites;
    this.menuFeedback = menuFeedback;
    this.menuFortuneCookie = menuFortuneCookie;
    this.menuGameOfStickers = menuGameOfStickers;
    this.menuHelpUs = menuHelpUs;
    this.menuMbti = menuMbti;
    this.menuMostPopular = menuMostPopular;
    this.menuNotifications = menuNotifications;
    this.menuPopularImages = menuPopularImages;
    this.menuPopularTexts = menuPopularTexts;
    this.menuProfile = menuProfile;
    this.menuQuiz = menuQuiz;
    this.menuReminder = menuReminder;
    this.menuSearch = menuSearch;
    this.menuSearchUsers = menuSearchUsers;
    this.menuSettings = menuSettings;
    this.menuTrendingMessages = menuTrendingMessages;
    this.menuUnlockTheme = menuUnlockTheme;
  }

  /**
   * The fragment serves both as the source of the visibility flags and as the click handler for
   * every entry.
   */
  public abstract void setViewModel(@Nullable SideMenuFragment viewModel);
}
