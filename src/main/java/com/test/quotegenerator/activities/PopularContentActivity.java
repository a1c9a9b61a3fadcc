/*
 * Shows either popular texts or popular pictures for an intention, with the mode taken from a
 * launch extra. onCreate reads the extras, binds the layout and then builds
 * PopularContentViewModel. The view model's constructor either loads the intention menu into a
 * two-column grid or, if an intention was preselected, goes straight to that intention's content.
 * Picking a menu item reuses the same RecyclerView to show that intention's quotes or pictures,
 * and onBackPressed asks the view model to swap the menu back before closing. The view model reads
 * the activity's binding, mode and preselected intention, so it must be created only after those
 * are set.
 */
package com.test.quotegenerator.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.recommendation.PicturesRecommendationActivity;
import com.test.quotegenerator.adapters.MoodMenuAdapter;
import com.test.quotegenerator.adapters.images.PopularPicturesAdapter;
import com.test.quotegenerator.adapters.texts.QuotesAdapter;
import com.test.quotegenerator.databinding.ActivityPopularContentBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.QuoteSelectedListener;
import com.test.quotegenerator.model.MoodMenuItem;
import com.test.quotegenerator.model.PopularImages;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.network.DataManager;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.utils.UtilsUI;
import com.test.quotegenerator.viewmodel.MoodMenuItemViewModel;
import com.test.quotegenerator.widget.InnerMarginDecoration;
import com.test.quotegenerator.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class PopularContentActivity extends BaseActivity {
    public static final String KEY_TEXT_MODE = "text_mode";
    public static final String KEY_PRESELECTED_INTENTION = "preselectedIntention";
    private boolean isTextMode = false;
    private PopularContentViewModel viewModel;
    private ActivityPopularContentBinding binding;
    private Intention preselectedIntention;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before the view model is built, because its constructor uses them
        // to pick between loading the menu and loading an intention directly.
        this.isTextMode = getIntent().getBooleanExtra(KEY_TEXT_MODE, false);
        this.preselectedIntention = getIntent().getParcelableExtra(KEY_PRESELECTED_INTENTION);
        // The binding has to exist before the view model, whose constructor configures
        // binding.recyclerMenuItems.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_popular_content);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setTitle(isTextMode ? R.string.popular_texts_title : R.string.popular_pictures_title);
        viewModel = new PopularContentViewModel();
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.setImageTextContext("Popular");
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the view model did not restore the intention menu.
        if (!viewModel.handleBackPressed())
            super.onBackPressed();
    }

    public class PopularContentViewModel {
        public ObservableBoolean isDataLoading = new ObservableBoolean(false);
        /**
         * Kept so that a back press can put the menu back without reloading it; it stays null when
         * an intention was preselected or the intentions request returned null.
         */
        private MoodMenuAdapter startItemsAdapter;
        /**
         * A single instance is held so that handleBackPressed can remove exactly the decoration
         * the text list added.
         */
        private final SimpleDividerItemDecoration divider = new SimpleDividerItemDecoration(PopularContentActivity.this);

        public PopularContentViewModel() {
            binding.recyclerMenuItems.setLayoutManager(new GridLayoutManager(PopularContentActivity.this, 2));
            binding.recyclerMenuItems.addItemDecoration(new InnerMarginDecoration(PopularContentActivity.this));
            // A preselected intention skips the menu entirely, and startItemsAdapter is then never
            // created.
            if (preselectedIntention != null) loadIntentionItems(preselectedIntention);
            else loadIntentions();
        }

        private void loadIntentions() {
            // The menu uses the special app area id, while the picture branch below uses the
            // regular one; the loading flag is handed to Callback.
            ApiClient.getInstance().getCoreApiService().getIntentions(AppConfiguration.getAppAreaIdSpecial()).enqueue(new Callback<List<Intention>>(PopularContentActivity.this, isDataLoading) {
                @Override
                public void onDataLoaded(List<Intention> intentions) {
                    // A null list leaves the grid empty and shows no error.
                    if (intentions != null) {
                        List<MoodMenuItem> menuItems = new ArrayList<>();
                        for (Intention intention : intentions) {
                            menuItems.add(new MoodMenuItem(intention));
                        }
                        startItemsAdapter = new MoodMenuAdapter(menuItems, itemSelectedListener);
                        binding.recyclerMenuItems.setAdapter(startItemsAdapter);
                    }
                }
            });
        }

        private MoodMenuItemViewModel.ItemSelectedListener itemSelectedListener = new MoodMenuItemViewModel.ItemSelectedListener() {
            @Override
            public void onItemSelected(MoodMenuItem item) {
                loadIntentionItems(item.getIntention());
            }
        };

        private void loadIntentionItems(Intention intention) {
            AnalyticsHelper.setSelectedIntentionId(intention.getIntentionId());
            if (isTextMode) {
                binding.toolbar.setTitle(String.format(getString(R.string.popular_texts_say), intention.getLabel()));
                // The text path goes through an Rx subscription instead of Callback, so the
                // loading flag is raised here by hand and cleared on the first emission.
                isDataLoading.set(true);
                DataManager.requestPopularTextsForIntention(intention.getIntentionId()).subscribe(new Action1<List<Quote>>() {
                    @Override
                    public void call(List<Quote> quotes) {
                        isDataLoading.set(false);
                        // On a null result the current view and its adapter stay as they were.
                        if (quotes == null) {
                            UtilsUI.showErrorInSnackBar(PopularContentActivity.this, getString(R.string.no_data));
                            return;
                        }
                        // Text results need a one-column list with dividers in place of the menu's
                        // grid; handleBackPressed undoes both changes.
                        binding.recyclerMenuItems.setLayoutManager(new LinearLayoutManager(PopularContentActivity.this));
                        binding.recyclerMenuItems.addItemDecoration(divider);
                        binding.recyclerMenuItems.setAdapter(new QuotesAdapter(quotes, new QuoteSelectedListener() {
                            @Override
                            public void onQuoteSelected(Quote quote, View view) {
                                Intent startRecommendationIntent = new Intent(PopularContentActivity.this, PicturesRecommendationActivity.class);
                                startRecommendationIntent.putExtra("quote_id", quote.getTextId());
                                startRecommendationIntent.putExtra("quote_prototype_id", quote.getPrototypeId());
                                startRecommendationIntent.putExtra("quote_text", quote.getContent());
                                startRecommendationIntent.putExtra("image_path", Utils.getImagePath(quote));
                                // Quotes that carry a share count for the intention are tagged
                                // "Popular", all others "Normal".
                                startRecommendationIntent.putExtra("context", quote.getNbSharesForIntention() != null ? "Popular" : "Normal");
                                startActivity(startRecommendationIntent);
                                AnalyticsHelper.sendEvent("App", "PopularTextSelected", quote.getTextId());
                            }
                        }));
                    }
                });
            } else {
                binding.toolbar.setTitle(String.format(getString(R.string.popular_images_say), intention.getLabel()));
                // Pictures keep the menu's two-column grid, so only the adapter is replaced.
                ApiClient.getInstance().getPopularService().getPopularImages(AppConfiguration.getAppAreaId(), intention.getIntentionId()).enqueue(new Callback<List<PopularImages>>(PopularContentActivity.this, isDataLoading) {
                    @Override
                    public void onDataLoaded(List<PopularImages> popularImages) {
                        // Only the images of the first PopularImages entry are shown; a null or
                        // empty response shows the no-data message and leaves the menu in place.
                        if (popularImages != null && popularImages.size() > 0) {
                            binding.recyclerMenuItems.setAdapter(new PopularPicturesAdapter(PopularContentActivity.this, popularImages.get(0).getImages()));
                        } else UtilsUI.showErrorInSnackBar(PopularContentActivity.this, getString(R.string.no_data));
                    }
                });
            }
        }

        // Returns true when the back press was consumed by going back to the intention menu
        public boolean handleBackPressed() {
            // With a preselected intention there is no menu to return to, so the press is left to
            // close the activity.
            if (preselectedIntention != null) return false;
            // Any adapter other than the menu's means content is on screen. For example, in text
            // mode after choosing an intention the adapter is a QuotesAdapter, so the grid,
            // adapter and title are restored and true is returned; a second press then finds
            // startItemsAdapter and returns false.
            if (binding.recyclerMenuItems.getAdapter() != null && !binding.recyclerMenuItems.getAdapter().equals(startItemsAdapter)) {
                binding.recyclerMenuItems.setLayoutManager(new GridLayoutManager(PopularContentActivity.this, 2));
                binding.recyclerMenuItems.removeItemDecoration(divider);
                binding.recyclerMenuItems.setAdapter(startItemsAdapter);
                binding.toolbar.setTitle(isTextMode ? R.string.popular_texts_title : R.string.popular_pictures_title);
                return true;
            } else return false;
        }

    }
}
