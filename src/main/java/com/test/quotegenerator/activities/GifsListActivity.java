/*
 * Lists GIFs for a category whose keyword, title and image path arrive as intent extras set by
 * start. searchGifs chooses a source. A configured or data/ path returns a list of ids, which are
 * joined with commas and fetched in a second request. Otherwise a keyword search is paged by the
 * offset field. Each result is shuffled and shown through a new GifAdapter that replaces the old
 * one. Pull-to-refresh reruns searchGifs. The isDataLoading flag is passed to every Callback and
 * is exposed to the layout through the binding's view model.
 */
package com.test.quotegenerator.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.GifAdapter;
import com.test.quotegenerator.databinding.ActivityGifsListBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.GifIdsResponse;
import com.test.quotegenerator.model.GifResponse;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.widget.SimpleDividerItemDecoration;

import java.util.Collections;

public class GifsListActivity extends BaseActivity {
    public static final String KEYWORD = "keyword";
    public static final String TITLE = "title";
    public static final String IMAGE_PATH = "image_path";

    /**
     * Logs the category open with the keyword before launching, then passes all three values as
     * extras. Any of them may be null.
     */
    public static void start(Context context, String keyword, String title, String imagePath) {
        Intent intent = new Intent(context, GifsListActivity.class);
        AnalyticsHelper.sendEvent("GifCategoriesOpen", keyword);
        intent.putExtra(KEYWORD, keyword);
        intent.putExtra(TITLE, title);
        intent.putExtra(IMAGE_PATH, imagePath);
        context.startActivity(intent);
    }

    private ActivityGifsListBinding binding;
    /**
     * Public so the layout can bind to it through setViewModel(this).
     */
    public final ObservableBoolean isDataLoading = new ObservableBoolean(false);
    /**
     * Start position for the next keyword search. It grows by the number of GIFs returned and
     * resets to 0 on a null or empty result. For example, two refreshes returning 25 items each
     * move it from 0 to 25 to 50, and an empty page then brings it back to 0.
     */
    private int offset = 0;
    private String keyword;
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gifs_list);
        // Passes the activity itself as the view model, which is how the layout reaches
        // isDataLoading.
        binding.setViewModel(this);
        keyword = getIntent().getStringExtra(KEYWORD);
        imagePath = getIntent().getStringExtra(IMAGE_PATH);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setTitle(getIntent().getStringExtra(TITLE));
        binding.recyclerMenuItems.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerMenuItems.addItemDecoration(new SimpleDividerItemDecoration(this));
        // Refresh repeats the same source choice. On the keyword path this fetches the next page
        // because offset has moved on.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                searchGifs();
            }
        });
        searchGifs();
    }

    /**
     * A configured category path takes precedence and returns early, as does the data/ path of an
     * image path without a keyword. Otherwise the keyword search runs.
     */
    private void searchGifs() {
        if (imagePath != null) {
            String path = AppConfiguration.getCategoryGifPath(imagePath);
            if (path != null) {
                loadGifsFromConfig(path);
                return;
            } else if (keyword == null) {
                // Fallback used when no category path is configured and there is no keyword. The
                // image path is then read under data/.
                loadGifsFromConfig("data/" + imagePath);
                return;
            }
        }
        // Reached when there is no image path, or when a keyword exists but no category path is
        // configured. The keyword may be null here if the image path is null too.
        searchGifsFromGiffyService(keyword);
    }

    private void loadGifsFromConfig(String path) {
        ApiClient.getInstance().getConfigService()
                .getGiffsByPath(path)
                .enqueue(new Callback<GifIdsResponse>(this, isDataLoading) {
                    @Override
                    public void onDataLoaded(GifIdsResponse result) {
                        if (result != null) {
                            // Joins the ids with commas. For ids a, b and c, sep is empty for the
                            // first and then ",", giving "a,b,c" with no leading comma. An empty
                            // list produces an empty string, which is still sent.
                            StringBuilder builder = new StringBuilder();
                            String sep = "";
                            for (String id : result.getAll()) {
                                builder.append(sep + id);
                                sep = ",";
                            }
                            ApiClient.getInstance().giffyService
                                    .getGifByIds(builder.toString())
                                    .enqueue(new Callback<GifResponse>(GifsListActivity.this, isDataLoading) {
                                        @Override
                                        public void onDataLoaded(GifResponse result) {
                                            if (result != null) {
                                                // The list is shuffled in place, so the order
                                                // changes on every load or refresh.
                                                Collections.shuffle(result.getData());
                                                binding.recyclerMenuItems.setAdapter(new GifAdapter(GifsListActivity.this, result.getData()));
                                            }
                                        }
                                    });
                        }
                        // The refresh spinner stops as soon as the id list arrives, before the
                        // second request completes.
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    private void searchGifsFromGiffyService(String keyword) {
        ApiClient.getInstance().giffyService.searchGifs(keyword, offset)
                .enqueue(new Callback<GifResponse>(this, isDataLoading) {
                    @Override
                    public void onDataLoaded(GifResponse result) {
                        // A null or empty page leaves the current adapter and list on screen, and
                        // only rewinds the offset.
                        if (result == null || result.getData().size() <= 0) {
                            offset = 0;
                        } else {
                            Collections.shuffle(result.getData());
                            offset += result.getData().size();
                            // Replaces the adapter rather than appending, so only the latest page
                            // is shown.
                            binding.recyclerMenuItems.setAdapter(new GifAdapter(GifsListActivity.this, result.getData()));
                        }
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }
}
