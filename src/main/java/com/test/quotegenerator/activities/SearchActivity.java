/*
 * Runs a text search. A query submitted in the toolbar SearchView is sent to the search service,
 * and each result is copied into a Quote shown by a QuotesAdapter. Choosing a quote opens
 * PicturesRecommendationActivity with the quote's ids, text and image path. The activity binds
 * itself as the layout's view model so the layout can observe isDataLoading, which is also handed
 * to the network Callback.
 */
package com.test.quotegenerator.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.recommendation.PicturesRecommendationActivity;
import com.test.quotegenerator.adapters.texts.QuotesAdapter;
import com.test.quotegenerator.databinding.ActivitySearchBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.QuoteSelectedListener;
import com.test.quotegenerator.model.SearchResultItem;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    private ActivitySearchBinding binding;
    /**
     * Public and observable because the layout reads it through the binding, which was given this
     * activity as its view model.
     */
    public ObservableBoolean isDataLoading = new ObservableBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        binding.setViewModel(this);
        binding.recyclerItems.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerItems.addItemDecoration(new SimpleDividerItemDecoration(this));
        binding.recyclerItems.setHasFixedSize(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_activity, menu);

        MenuItem menuItemSearch = menu.findItem(R.id.search);
        // The search box is the action view of the inflated menu item, so the listener can only be
        // attached once the menu exists.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItemSearch);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                AnalyticsHelper.sendEvent("Search", query);
                search(query);
                // Returning false leaves the SearchView free to perform its default submit action
                // after the request has started.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone never searches; only a submitted query does.
                return false;
            }
        });

        return true;
    }

    private void search(String keywords) {
        // An empty query sends no request and keeps the previous results.
        if (keywords.length() == 0) return;
        ApiClient.getInstance().getSearchService().search(keywords).enqueue(new Callback<List<SearchResultItem>>(this, isDataLoading) {
            @Override
            public void onDataLoaded(List<SearchResultItem> searchResultItems) {
                // A null response keeps the old list. An empty list shows a toast and still
                // installs an empty adapter, which clears the earlier results.
                if (searchResultItems != null) {
                    if (searchResultItems.size() == 0)
                        Toast.makeText(SearchActivity.this, R.string.search_no_results, Toast.LENGTH_LONG).show();
                    List<Quote> quotes = new ArrayList<>();
                    for (SearchResultItem searchResultItem : searchResultItems) {
                        // Only the prototype id, text id, content and intention id are copied,
                        // with no share count, which is why share display is turned off below.
                        Quote quote = new Quote();
                        quote.setPrototypeId(searchResultItem.getPrototypeId());
                        quote.setTextId(searchResultItem.getTextId());
                        quote.setContent(searchResultItem.getContent());
                        quote.setIntentionId(searchResultItem.getIntentionId());
                        quotes.add(quote);
                    }
                    QuotesAdapter quotesAdapter = new QuotesAdapter(quotes, new QuoteSelectedListener() {
                        @Override
                        public void onQuoteSelected(Quote quote, View view) {
                            AnalyticsHelper.sendEvent("SearchTextSelected", quote.getTextId());
                            Intent startRecommendationIntent = new Intent(SearchActivity.this, PicturesRecommendationActivity.class);
                            startRecommendationIntent.putExtra("quote_id", quote.getTextId());
                            startRecommendationIntent.putExtra("quote_prototype_id", quote.getPrototypeId());
                            startRecommendationIntent.putExtra("quote_text", quote.getContent());
                            startRecommendationIntent.putExtra("image_path", Utils.getImagePath(quote));
                            // Search results are always tagged "Popular", unlike the popular
                            // screen, which decides this from the share count.
                            startRecommendationIntent.putExtra("context", "Popular");
                            startActivity(startRecommendationIntent);
                        }
                    });
                    quotesAdapter.setDisplayNumberOfShares(false);
                    binding.recyclerItems.setAdapter(quotesAdapter);
                }
            }
        });
    }
}
