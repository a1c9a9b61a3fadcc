/*
 * Runs a one- or two-step mood menu that ends by opening MainActivity with a preselected intention
 * or theme. The inner view model keeps the first-step adapter and an isEndStep flag. In two-step
 * mode, a first pick of a theme or intention leads to a list of matching recipients, and a first
 * pick of a recipient leads to the intentions that fit it; the second pick opens the main screen.
 * In one-step mode, read from AppConfiguration, picking a theme or intention opens the main screen
 * at once. Back from the second step restores the first-step list instead of leaving.
 */
package com.test.quotegenerator.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.GridLayoutManager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.MoodMenuAdapter;
import com.test.quotegenerator.databinding.ActivityMoodMenuBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.MoodMenuItem;
import com.test.quotegenerator.model.ThemeResponse;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.model.recipients.Recipient;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.network.DataManager;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.UtilsMessages;
import com.test.quotegenerator.utils.UtilsUI;
import com.test.quotegenerator.viewmodel.MoodMenuItemViewModel;
import com.test.quotegenerator.widget.InnerMarginDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MoodMenuActivity extends BaseActivity {

    /**
     * Intent extra flag; when true the first step lists recipients, and the sorted-intentions
     * source is skipped.
     */
    public static final String RECIPIENTS_ONLY = "recipients_only";
    private ActivityMoodMenuBinding binding;
    /**
     * Holds the menu state; as an inner class it uses this activity's binding and isRecipientsOnly
     * flag directly.
     */
    private MoodMenuChooseViewModel viewModel;
    private boolean isRecipientsOnly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mood_menu);
        viewModel = new MoodMenuChooseViewModel();
        binding.setViewModel(viewModel);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        isRecipientsOnly = getIntent().getBooleanExtra(RECIPIENTS_ONLY, false);
        if (isRecipientsOnly) {
            // One-step mode is checked after this, so its title wins when both apply.
            binding.toolbar.setTitle(R.string.mood_menu_recipients_title);
        }

        if (AppConfiguration.isOneStepMoodMenu()) {
            binding.toolbar.setTitle(R.string.mood_menu);
        }

        // preload recipients and save them for later use
        if (PrefManager.instance().getRecipients() == null) {
            preloadRecipients();
        }

        AnalyticsHelper.sendOneTimeEvent("MoodMenuFirstReached");
        AnalyticsHelper.sendOneTimeEvent("OpenMoodMenu");
    }

    private void preloadRecipients() {
        List<Recipient> allRecipients = AppConfiguration.getRecipientsList();
        UtilsMessages.filterAndUpdateRecipients(allRecipients);
        PrefManager.instance().saveRecipients(allRecipients);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The menu is requested again on every resume, not only on create, and starts again
        // from the first step.
        viewModel.handleBackPressed();
        // When the data arrives, the reload replaces startItemsAdapter, so the first-step list
        // restored just above is then refreshed.
        viewModel.loadMenuItems();
    }

    @Override
    public void onBackPressed() {

        // True only when the view model moved from the second step back to the first; otherwise
        // the default back handling closes the screen.
        boolean isProcessed = viewModel.handleBackPressed();
        if (!isProcessed) {
            super.onBackPressed();
        }
    }

    public class MoodMenuChooseViewModel {

        /**
         * Bound to the layout's loading indicator; the DataManager loads set it directly, and the
         * intention requests pass it to Callback.
         */
        public ObservableBoolean isDataLoading = new ObservableBoolean(false);
        /**
         * The first-step pick, kept so that a recipient picked on the second step can open the
         * main screen with the earlier theme or intention.
         */
        private MoodMenuItem selectedMoodMenuItem;
        /**
         * Adapter for the first-step list, reused when back returns from the second step; null
         * until a first-step load succeeds.
         */
        private MoodMenuAdapter startItemsAdapter;
        /**
         * False while the first-step list is shown, and true once a second-step list has been
         * requested.
         */
        private boolean isEndStep = false;

        public MoodMenuChooseViewModel() {
            // Two-column grid; set up in the constructor, which runs in onCreate after the binding
            // exists.
            binding.recyclerMenuItems.setLayoutManager(new GridLayoutManager(MoodMenuActivity.this, 2));
            binding.recyclerMenuItems.addItemDecoration(new InnerMarginDecoration(MoodMenuActivity.this));
        }

        public boolean handleBackPressed() {
            // Restores the start list and the title for the current mode: one-step first, then
            // recipients-only, then the default choose title.
            if (isEndStep) {
                binding.recyclerMenuItems.setAdapter(startItemsAdapter);
                if (AppConfiguration.isOneStepMoodMenu()) {
                    binding.toolbar.setTitle(R.string.mood_menu);
                } else if (isRecipientsOnly) {
                    binding.toolbar.setTitle(R.string.mood_menu_recipients_title);
                } else {
                    binding.toolbar.setTitle(R.string.mood_menu_choose_title);
                }
                isEndStep = false;
                return true;
            } else {
                return false;
            }
        }

        private void loadMenuItems() {

            // One-step mode wins over every other source; otherwise sorted intentions are used
            // unless only recipients are wanted.
            if (AppConfiguration.isOneStepMoodMenu()) {
                loadOneStepMoodMenuItems();
                return;
            }

            if (AppConfiguration.isMoodMenuSortedIntentions() && !isRecipientsOnly) {
                loadMoodMenuSortedIntentions();
            } else {
                requestChooseMoodMenuItems();
            }
        }

        private void loadOneStepMoodMenuItems() {
            isDataLoading.set(true);
            DataManager.requestMoodMenuItems().subscribe(new Action1<List<MoodMenuItem>>() {

                @Override
                public void call(List<MoodMenuItem> menuItemList) {
                    isDataLoading.set(false);
                    // A null list is treated as a network failure: the previous adapter stays in
                    // place and a snackbar shows the error.
                    if (menuItemList != null) {
                        startItemsAdapter = new MoodMenuAdapter(menuItemList, itemSelectedListener);
                        binding.recyclerMenuItems.setAdapter(startItemsAdapter);
                    } else {
                        UtilsUI.showErrorInSnackBar(MoodMenuActivity.this, getString(R.string.network_error));
                    }
                }
            });
        }

        private void requestChooseMoodMenuItems() {

            isDataLoading.set(true);
            // Same first-step handling as the one-step load, with the recipients-only flag passed
            // to the request.
            DataManager.requestChooseMoodMenuItems(isRecipientsOnly).subscribe(new Action1<List<MoodMenuItem>>() {

                @Override
                public void call(List<MoodMenuItem> menuItemList) {
                    isDataLoading.set(false);
                    if (menuItemList != null) {
                        startItemsAdapter = new MoodMenuAdapter(menuItemList, itemSelectedListener);
                        binding.recyclerMenuItems.setAdapter(startItemsAdapter);
                    } else {
                        UtilsUI.showErrorInSnackBar(MoodMenuActivity.this, getString(R.string.network_error));
                    }
                }
            });
        }

        private void loadMoodMenuSortedIntentions() {
            ApiClient.getInstance().getCoreApiService().getIntentions(AppConfiguration.getAppAreaIdSpecial()).enqueue(new Callback<List<Intention>>(MoodMenuActivity.this, isDataLoading) {

                @Override
                public void onDataLoaded(List<Intention> intentions) {

                    // Each intention becomes one menu item; on null nothing changes here, and this
                    // code shows no error.
                    if (intentions != null) {
                        List<MoodMenuItem> menuItemList = new ArrayList<>();
                        for (Intention intention : intentions) {
                            menuItemList.add(new MoodMenuItem(intention));
                        }
                        startItemsAdapter = new MoodMenuAdapter(menuItemList, itemSelectedListener);
                        binding.recyclerMenuItems.setAdapter(startItemsAdapter);
                    }
                }
            });
        }

        private MoodMenuItemViewModel.ItemSelectedListener itemSelectedListener = new MoodMenuItemViewModel.ItemSelectedListener() {

            @Override
            public void onItemSelected(MoodMenuItem item) {

                // Only a first-step pick is remembered; picks on the second step leave it
                // unchanged.
                if (!isEndStep) {
                    selectedMoodMenuItem = item;
                }

                // The branches are separate ifs, so an item carrying more than one of theme,
                // intention and recipient would run each matching branch in turn.
                if (item.getTheme() != null) {
                    isEndStep = true;
                    // if one step mode selected - start main activity on theme
                    if (AppConfiguration.isOneStepMoodMenu()) {
                        startMainActivityWithPreSelectedItem(item);
                    } else {
                        loadActiveRecipientsForTheme(item.getTheme());
                    }
                }
                if (item.getIntention() != null) {
                    Intention intention = item.getIntention();
                    // if one step mode selected - start main activity on intention
                    if (!isEndStep && !AppConfiguration.isOneStepMoodMenu()) {
                        isEndStep = true;
                        loadActiveRecipientsForIntention(intention);
                    } else {
                        startMainActivityWithPreSelectedItem(item);
                    }
                }
                if (item.getRecipient() != null) {
                    Recipient recipient = item.getRecipient();
                    // The recipient is saved before anything else, whichever step it was picked
                    // on.
                    PrefManager.instance().setRecipient(recipient);
                    AnalyticsHelper.sendEvent("MoodRecipient", recipient.getId());
                    // On the second step the recipient completes an earlier theme or intention
                    // choice, so the main screen gets the remembered first-step item, not the
                    // recipient.
                    if (isEndStep) {
                        startMainActivityWithPreSelectedItem(selectedMoodMenuItem);
                    } else {
                        isEndStep = true;
                        loadIntentionsByRecipient(recipient);
                    }
                }
            }
        };

        private void loadActiveRecipientsForTheme(ThemeResponse.Theme theme) {

            AnalyticsHelper.sendEvent("Theme", "MoodTheme", theme.getPath());
            binding.toolbar.setTitle(MoodMenuActivity.this.getString(R.string.theme_prefix) + theme.getLocalizedLabel() + MoodMenuActivity.this
                    .getString(R.string.theme_suffix));
            // A theme offers every active recipient, with no filter.
            List<Recipient> activeRecipients = UtilsMessages.getActiveRecipients();
            List<MoodMenuItem> menuItemList = new ArrayList<>();
            for (Recipient recipient : activeRecipients) {
                menuItemList.add(new MoodMenuItem(recipient));
            }
            binding.recyclerMenuItems.setAdapter(new MoodMenuAdapter(menuItemList, itemSelectedListener));
        }

        private void loadActiveRecipientsForIntention(Intention intention) {

            AnalyticsHelper.sendEvent("Intention", "MoodIntention", intention.getIntentionId());
            binding.toolbar.setTitle(MoodMenuActivity.this.getString(R.string.intention_prefix) + intention.getLabel() + MoodMenuActivity.this
                    .getString(R.string.intention_suffix));
            List<Recipient> allRecipients = UtilsMessages.getActiveRecipients();
            List<MoodMenuItem> menuItemList = new ArrayList<>();
            for (Recipient recipient : allRecipients) {
                // Only recipients whose relation type tag is contained in the intention's relation
                // types are offered; loadIntentionsByRecipient applies the same test from the
                // recipient's side.
                if (intention.getRelationTypesString().contains(recipient.getRelationTypeTag())) {
                    menuItemList.add(new MoodMenuItem(recipient));
                }
            }
            binding.recyclerMenuItems.setAdapter(new MoodMenuAdapter(menuItemList, itemSelectedListener));
        }

        private void loadIntentionsByRecipient(Recipient recipient) {

            binding.toolbar.setTitle(MoodMenuActivity.this.getString(R.string.recipient_prefix) + recipient.getLocalizedLabel() + MoodMenuActivity.this
                    .getString(R.string.recipient_suffix));
            ApiClient.getInstance().getCoreApiService().getIntentions(AppConfiguration.getAppAreaIdSpecial()).enqueue(new Callback<List<Intention>>(MoodMenuActivity.this, isDataLoading) {

                @Override
                public void onDataLoaded(List<Intention> intentions) {
                    // The response is dropped if back was pressed while it was in flight, because
                    // isEndStep is then false and the first-step list must stay.
                    if (intentions != null && isEndStep) {
                        List<MoodMenuItem> menuItemList = new ArrayList<>();
                        for (Intention intention : intentions) {
                            if (intention.getRelationTypesString().contains(recipient.getRelationTypeTag())) {
                                menuItemList.add(new MoodMenuItem(intention));
                            }
                        }
                        // Not stored in startItemsAdapter, so back still returns to the first-step
                        // list.
                        binding.recyclerMenuItems.setAdapter(new MoodMenuAdapter(menuItemList, itemSelectedListener));
                    }
                }
            });
        }

        private void startMainActivityWithPreSelectedItem(MoodMenuItem moodMenuItem) {
            Intent intent = new Intent(MoodMenuActivity.this, MainActivity.class);
            // Started with FLAG_ACTIVITY_NEW_TASK; an item may carry an intention, a theme or
            // both, and each one present is added as an extra and reported to analytics.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (moodMenuItem.getIntention() != null) {
                intent.putExtra(MainActivity.INITIAL_INTENTION, moodMenuItem.getIntention());
                AnalyticsHelper.sendEvent("Intention", "MoodIntention", moodMenuItem.getIntention().getIntentionId());
            }
            if (moodMenuItem.getTheme() != null) {
                intent.putExtra(MainActivity.INITIAL_THEME, moodMenuItem.getTheme());
                AnalyticsHelper.sendEvent("Theme", "MoodTheme", moodMenuItem.getTheme().getPath());
            }
            startActivity(intent);
        }
    }
}
