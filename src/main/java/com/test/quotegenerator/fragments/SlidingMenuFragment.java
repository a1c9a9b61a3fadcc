/*
 * Builds the side menu from a data-bound layout that reads the public observable fields as flags,
 * a list of intentions fetched from the core API, and a promotions block. The layout calls
 * menuOptionSelected on clicks; it starts the activity that matches the clicked view and then
 * notifies the MenuListener. Taps on an intention pass through IntentionsListView to the
 * listener's onIntentionSelected. selectIntention can run before the network reply arrives, so the
 * choice is kept in selectedIntention and applied once the list view is built.
 */
package com.test.quotegenerator.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.ChooseThemeActivity;
import com.test.quotegenerator.activities.FeedbackActivity;
import com.test.quotegenerator.activities.MoodMenuActivity;
import com.test.quotegenerator.activities.PopularContentActivity;
import com.test.quotegenerator.activities.SettingsActivity;
import com.test.quotegenerator.activities.recommendation.QuizListActivity;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;
import com.test.quotegenerator.databinding.FragmentSlidingMenuBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.IntentionSelectedListener;
import com.test.quotegenerator.listeners.MenuListener;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.utils.UtilsMessages;
import com.test.quotegenerator.widget.IntentionsListView;
import com.test.quotegenerator.widget.PromotionsView;

import java.util.List;

public class SlidingMenuFragment extends Fragment {

    /**
     * Stays null until the intentions request returns a list while the fragment still has a
     * context.
     */
    private IntentionsListView intentionsListView;
    private MenuListener menuListener;
    private FragmentSlidingMenuBinding binding;
    private Intention selectedIntention;

    public ObservableField<Boolean> isTestMode = new ObservableField<Boolean>(false);
    public ObservableField<Boolean> isRecipientsEnabled = new ObservableField<Boolean>(false);
    public ObservableField<Boolean> isFacebookEnabled = new ObservableField<Boolean>(false);
    /**
     * These two start from PrefManager and AppConfiguration when the fragment object is
     * constructed, and this class never changes them afterwards.
     */
    public ObservableField<Boolean> isPopularEnabled = new ObservableField<Boolean>(PrefManager.instance().isShareFeatureEnabled());
    public ObservableBoolean isExpertModeEnabled = new ObservableBoolean(AppConfiguration.isExpertModeEnabled());

    public SlidingMenuFragment() {
    }

    public void setMenuListener(MenuListener menuListener)
    {
        this.menuListener = menuListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sliding_menu, container, false);

        binding = DataBindingUtil.bind(view);
        binding.setViewModel(this);
        // Recomputed each time the view is created: the recipients flag comes from configuration,
        // and the other flag from whether a fixed package is installed.
        isRecipientsEnabled.set(AppConfiguration.isShowSideMenuRecipients());
        isFacebookEnabled.set(Utils.isPackageInstalled(getActivity(), "com.facebook.katana"));

        initIntentionsList();

        // The PromotionsView fills the container itself, and no reference to it is kept.
        new PromotionsView(binding.promotionContainer);

        return view;
    }

    public void menuOptionSelected(View view)
    {
        // Each id is checked in its own if rather than else-if, but a view has a single id, so at
        // most one branch runs.
        int viewId = view.getId();
        if (viewId == R.id.menu_settings) {
            startActivity(new Intent(getContext(), SettingsActivity.class));
        }
        if (viewId == R.id.menu_quiz) {
            AnalyticsHelper.sendEvent("QuizOpened");
            startActivity(new Intent(getActivity(), QuizListActivity.class));
        }
        if (viewId == R.id.menu_choose_recipient) {
            AnalyticsHelper.sendEvent("ChooseRecipientOpened");
            Intent intent = new Intent(getActivity(), MoodMenuActivity.class);
            intent.putExtra("recipients_only", true);
            startActivity(intent);
        }
        if (viewId == R.id.menu_choose_theme) {
            AnalyticsHelper.sendEvent("ChooseThemeOpened");
            Intent intent = new Intent(getActivity(), ChooseThemeActivity.class);
            // Started through the host activity, not the fragment, so the result for
            // ChooseThemeActivity.REQUEST_CODE is delivered to the activity's onActivityResult.
            getActivity().startActivityForResult(intent, ChooseThemeActivity.REQUEST_CODE);
        }
        if (viewId == R.id.menu_popular_images) {
            AnalyticsHelper.sendEvent("PopularImagesOpen");
            Intent intent = new Intent(getActivity(), PopularContentActivity.class);
            startActivity(intent);
        }
        if (viewId == R.id.menu_popular_texts) {
            AnalyticsHelper.sendEvent("PopularTextsOpen");
            Intent intent = new Intent(getActivity(), PopularContentActivity.class);
            intent.putExtra("text_mode", true);
            startActivity(intent);
        }
        if (viewId == R.id.menu_suggest_text) {
            Intent intent = new Intent(getActivity(), FeedbackActivity.class);
            startActivity(intent);
        }
        if (viewId == R.id.menu_expert_mode) {
            startActivity(new Intent(getActivity(), StickersMainActivity.class));
            // Finishes the host activity so the stickers screen replaces it.
            getActivity().finish();
        }

        // After any click, including one whose id matched no branch, the listener is told a menu
        // choice was made; copying it to a local keeps the null check and the call on the same
        // reference.
        MenuListener listener = menuListener;
        if (listener != null) {
            listener.onMenuSelected();
        }
    }

    private void initIntentionsList() {
        ApiClient.getInstance().getCoreApiService().getIntentions(AppConfiguration.getAppAreaIdSpecial())
                .enqueue(new Callback<List<Intention>>(getActivity(), null) {
            @Override
            public void onDataLoaded(List<Intention> intentions) {
                // The reply can arrive after the fragment is detached, when getContext() is null,
                // and in that case no list view is built.
                if(intentions == null || SlidingMenuFragment.this.getContext() == null) {
                    return;
                }

                if (AppConfiguration.isShowDailySuggestions())
                {
                    Intention dailySuggestionIntention = UtilsMessages.getDailySuggestionIntention(SlidingMenuFragment.this.getContext());
                    // Inserting at index 0 puts the daily suggestion first, and it changes the
                    // list received from the API in place.
                    intentions.add(0, dailySuggestionIntention);
                }

                intentionsListView = new IntentionsListView(binding.intentionsContainer, intentions, new IntentionSelectedListener() {
                    @Override
                    public void onSelected(@Nullable Intention intention) {
                        MenuListener listener = menuListener;
                        if (listener != null) listener.onIntentionSelected(intention);
                    }
                });
                // Applies a choice that selectIntention recorded before the reply arrived, or none
                // if it is still null.
                intentionsListView.selectIntention(selectedIntention);
            }
        });
    }

    /**
     * Always records the choice; the list view is updated only if it already exists, otherwise
     * initIntentionsList applies the choice later.
     */
    public void selectIntention(@Nullable Intention intention) {
        this.selectedIntention = intention;
        IntentionsListView listView = intentionsListView;
        if (listView != null) {
            listView.selectIntention(selectedIntention);
        }
    }
}
