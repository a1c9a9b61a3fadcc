/*
 * Shows up to ten randomly chosen popular quotes for the app's area as a tappable list. onCreate
 * sets up the toolbar and RecyclerView, then enqueues a request for the most popular texts. Its
 * callback turns each text into a Quote carrying that text's scoring, shuffles the list, trims it
 * to ten and installs a QuotesAdapter. Tapping a row opens PicturesRecommendationActivity with the
 * quote's ids, text and image path, animating the tapped view into the next screen.
 */
package com.test.quotegenerator.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.recommendation.PicturesRecommendationActivity;
import com.test.quotegenerator.adapters.texts.QuotesAdapter;
import com.test.quotegenerator.databinding.ActivityRecyclerViewBinding;
import com.test.quotegenerator.listeners.QuoteSelectedListener;
import com.test.quotegenerator.model.texts.PopularTexts;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;
import com.test.quotegenerator.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrendingMessagesActivity extends BaseActivity {

    public final ObservableField<Boolean> isDataLoading = new ObservableField<>(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityRecyclerViewBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);

        RecyclerViewModel viewModel = new RecyclerViewModel();
        binding.setViewModel(viewModel);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setTitle(R.string.trending_messages);
        binding.recyclerMenuItems.setLayoutManager(new LinearLayoutManager(this));
        SimpleDividerItemDecoration divider = new SimpleDividerItemDecoration(this);
        binding.recyclerMenuItems.addItemDecoration(divider);
        binding.recyclerMenuItems.setHasFixedSize(true);

        // The view model's isDataLoading flag goes to Callback together with the activity;
        // onDataLoaded below only handles the list the request returned.
        Callback<List<PopularTexts.Text>> callback = new Callback<List<PopularTexts.Text>>(this, viewModel.isDataLoading) {
            @Override
            public void onDataLoaded(List<PopularTexts.Text> data) {
                if (data != null) {
                    // Shuffling happens before trimming, so each visit shows a random ten from the
                    // whole response rather than always its first ten; the list passed in is
                    // reordered in place.
                    Collections.shuffle(data);
                    List<Quote> items = new ArrayList<Quote>();
                    for (PopularTexts.Text text : data) {
                        Quote quote = text.quote;
                        // Texts without a quote are dropped, so fewer than ten rows can appear
                        // even when the response had more than ten entries.
                        if (quote != null) {
                            quote.setScoring(text.scoring);
                            items.add(quote);
                        }
                    }
                    // Math.min keeps the end index in range: 25 quotes give subList(0, 10), 4
                    // quotes give subList(0, 4), and an empty list gives an empty adapter.
                    List<Quote> subList = items.subList(0, Math.min(10, items.size()));
                    QuotesAdapter adapter = new QuotesAdapter(subList, new QuoteSelectedListener() {
                        @Override
                        public void onQuoteSelected(Quote quote, View view) {
                            Intent i = new Intent(TrendingMessagesActivity.this, PicturesRecommendationActivity.class);
                            i.putExtra("quote_id", quote.getTextId());
                            i.putExtra("quote_prototype_id", quote.getPrototypeId());
                            i.putExtra("quote_text", quote.getContent());
                            i.putExtra("image_path", Utils.getImagePath(quote));
                            // The fixed "Popular" context tells the recommendation screen where
                            // the quote came from, the same value the MBTI messages list sends.
                            i.putExtra("context", "Popular");
                            // The tapped row is the shared element under the name
                            // "text_transition"; the animation only links up if the target screen
                            // has a view with that same transition name.
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(TrendingMessagesActivity.this, view, "text_transition");
                            ActivityCompat.startActivity(TrendingMessagesActivity.this, i, options.toBundle());
                        }
                    });
                    // Rows in this list are shown without their share counts.
                    adapter.setDisplayNumberOfShares(false);
                    binding.recyclerMenuItems.setAdapter(adapter);
                }
            }
        };

        ApiClient client = ApiClient.getInstance();
        // The request runs asynchronously, so the adapter is set only later, inside onDataLoaded;
        // until then the list is empty.
        client.getPopularService().getMostPopularTexts(AppConfiguration.getAppAreaId())
                .enqueue(callback);
    }
}
