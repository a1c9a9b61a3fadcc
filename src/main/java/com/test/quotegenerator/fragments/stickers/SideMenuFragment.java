/*
 * Runs the side drawer menu: the layout binds to this fragment as its view model, and clicks on
 * menu entries go to menuOptionSelected. onCreateView inflates and binds the layout, then sets the
 * installed-package flag. The three observable booleans are public so layout expressions can read
 * them. menuOptionSelected compares the clicked view's id with each menu id, then starts the
 * matching screen, shows a dialog, or runs a two-step pick. After that it notifies the
 * MenuListener registered through setMenuListener, if there is one.
 */
package com.test.quotegenerator.fragments.stickers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.FeedbackActivity;
import com.test.quotegenerator.activities.NotificationActivity;
import com.test.quotegenerator.activities.PopularContentActivity;
import com.test.quotegenerator.activities.SearchActivity;
import com.test.quotegenerator.activities.SettingsActivity;
import com.test.quotegenerator.activities.SetupReminderActivity;
import com.test.quotegenerator.activities.TrendingMessagesActivity;
import com.test.quotegenerator.activities.mbti.QuestionsActivity;
import com.test.quotegenerator.activities.pick.PickHelper;
import com.test.quotegenerator.activities.recommendation.FavoritesActivity;
import com.test.quotegenerator.activities.recommendation.QuizListActivity;
import com.test.quotegenerator.activities.social.NotificationMessagesActivity;
import com.test.quotegenerator.activities.social.ProfileActivity;
import com.test.quotegenerator.activities.social.UserSearchActivity;
import com.test.quotegenerator.activities.stickers.StickersMostPopularActivity;
import com.test.quotegenerator.activities.stickers.StickersUnlockThemeActivity;
import com.test.quotegenerator.activities.stickersgame.StickersGameActivity;
import com.test.quotegenerator.battlestickers.GameRegistrationActivity;
import com.test.quotegenerator.databinding.FragmentSideMenuBinding;
import com.test.quotegenerator.dialog.HelpUsDialog;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.MenuListener;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.Utils;

import rx.functions.Action1;

public class SideMenuFragment extends Fragment {

    /**
     * Read once when the fragment is constructed, so a later change to test mode does not reach an
     * existing menu.
     */
    public final ObservableBoolean isTestMode = new ObservableBoolean(AppConfiguration.isTestMode());
    /**
     * Starts false and is set in onCreateView from whether the package com.facebook.katana is
     * installed, so it is checked again each time the view is recreated.
     */
    public final ObservableBoolean isFacebookEnabled = new ObservableBoolean(false);
    /**
     * True exactly when messenger integration is off; fixed at construction.
     */
    public final ObservableBoolean isMBTIEnabled = new ObservableBoolean(!AppConfiguration.isFacebookMessengerIntegration());

    private FragmentSideMenuBinding binding;
    private MenuListener menuListener;

    /**
     * Optional. When it is null, menuOptionSelected still handles the click but notifies nobody.
     */
    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_side_menu, container, false);
        binding = DataBindingUtil.bind(view);
        // Passing the fragment itself lets layout expressions read the public ObservableBoolean
        // fields.
        binding.setViewModel(this);

        isFacebookEnabled.set(Utils.isPackageInstalled(getActivity(), "com.facebook.katana"));

        return view;
    }

    /**
     * Each menu id is tested by a separate if rather than else-if. Android resource ids are
     * unique, so at most one branch runs per click. The listener call at the end runs for every
     * click: ids that match no branch, a profile tap while logged out, and the fortune-cookie
     * branch, whose pick is still pending when the listener fires.
     */
    public void menuOptionSelected(View v) {
        int id = v.getId();

        if (id == R.id.menu_profile) {
            // A null stored id counts as logged out, and the branch then does nothing.
            boolean loggedIn = PrefManager.instance().getFacebookId() != null;
            if (loggedIn) {
                Intent intent = new Intent(getContext(), ProfileActivity.class);
                // The same stored id is passed as the profile to show, together with this device's
                // id.
                intent.putExtra("user_id", PrefManager.instance().getFacebookId());
                intent.putExtra("device_id", AppConfiguration.getDeviceId());
                startActivity(intent);
            }
        }

        if (id == R.id.menu_search) {
            Intent searchIntent = new Intent(getContext(), SearchActivity.class);
            startActivity(searchIntent);
        }

        if (id == R.id.menu_search_users) {
            Intent searchIntent = new Intent(getContext(), UserSearchActivity.class);
            startActivity(searchIntent);
        }

        if (id == R.id.menu_settings) {
            Intent settingsIntent = new Intent(getContext(), SettingsActivity.class);
            startActivity(settingsIntent);
        }

        if (id == R.id.menu_quiz) {
            // open quiz activity
            AnalyticsHelper.sendEvent("QuizOpened");
            Intent intent = new Intent(getActivity(), QuizListActivity.class);
            startActivity(intent);
        }

        if (id == R.id.menu_popular_images) {
            AnalyticsHelper.sendEvent("PopularImagesOpen");
            Intent intent = new Intent(getActivity(), PopularContentActivity.class);
            startActivity(intent);
        }

        if (id == R.id.menu_battle_stickers) {
            // open game activity
            Intent intent = new Intent(getActivity(), GameRegistrationActivity.class);
            startActivity(intent);
        }

        if (id == R.id.menu_popular_texts) {
            AnalyticsHelper.sendEvent("PopularTextsOpen");
            Intent intent = new Intent(getActivity(), PopularContentActivity.class);
            // Same activity as popular images; the text_mode extra set to true switches it to
            // texts.
            intent.putExtra("text_mode", true);
            startActivity(intent);
        }

        if (id == R.id.menu_favorites) {
            Intent intent = new Intent(getActivity(), FavoritesActivity.class);
            startActivity(intent);
        }

        if (id == R.id.menu_trending_messages) {
            Intent intent = new Intent(getActivity(), TrendingMessagesActivity.class);
            startActivity(intent);
        }

        if (id == R.id.menu_mbti) {
            Intent intent = new Intent(getActivity(), QuestionsActivity.class);
            startActivity(intent);
        }

        if (id == R.id.menu_help_us) {
            // The cast requires the host to be an AppCompatActivity; any other host throws
            // ClassCastException here.
            HelpUsDialog.show((AppCompatActivity)getActivity());
        }

        if (id == R.id.menu_unlock_theme) {
            Intent intent = new Intent(getActivity(), StickersUnlockThemeActivity.class);
            startActivity(intent);
        }

        if (id == R.id.menu_game_of_stickers) {
            Intent intent = new Intent(getActivity(), StickersGameActivity.class);
            startActivity(intent);
        }

        if (id == R.id.menu_most_popular) {
            Intent intent = new Intent(getActivity(), StickersMostPopularActivity.class);
            startActivity(intent);
        }

        if (id == R.id.menu_reminder) {
            Intent intent = new Intent(getActivity(), SetupReminderActivity.class);
            startActivity(intent);
        }
        
        if (id == R.id.menu_fortune_cookie) {
            // The picks are chained. The intention pick is requested only after a user is emitted,
            // and the notification messages screen opens only after an intention is emitted. The
            // intent it starts carries no extras.
            PickHelper
                .with(getActivity())
                .pickUser()
                .subscribe(new Action1<UserProfile>() {
                    @Override
                    public void call(UserProfile userProfile) {
                        PickHelper
                            .with(getActivity())
                            .pickIntention("47B7E9", null)
                            .subscribe(new Action1<Intention>() {
                                @Override
                                public void call(Intention intention) {
                                    Intent intent = new Intent(getActivity(), NotificationMessagesActivity.class);
                                    startActivity(intent);
                                }
                            });
                    }
                });
        }

        if (id == R.id.menu_notifications) {
            Intent searchIntent = new Intent(getContext(), NotificationActivity.class);
            startActivity(searchIntent);
        }

        if (id == R.id.menu_feedback) {
            Intent intent = new Intent(getActivity(), FeedbackActivity.class);
            startActivity(intent);
        }

        // Runs last, after the matching branch above has started its activity, dialog or pick.
        if (menuListener != null) {
            menuListener.onMenuSelected();
        }
    }
}
