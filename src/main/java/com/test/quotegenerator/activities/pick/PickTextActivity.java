/*
 * Loads quotes for the current app area and an intention id taken from the launching intent, then
 * lists them so the user can pick one. onCreate sets up the list and calls loadTexts, which
 * enqueues the request with a Callback that is given recyclerViewModel.isDataLoading. When a
 * non-null list arrives, the quotes are shuffled, filtered by
 * UtilsMessages.filterQuotesByGenderOnly and shown through a QuotesAdapter. Choosing a quote sends
 * its prototype id and content to PickHelper as a TextResult and closes the activity.
 */
package com.test.quotegenerator.activities.pick;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.adapters.texts.QuotesAdapter;
import com.test.quotegenerator.databinding.ActivityRecyclerViewBinding;
import com.test.quotegenerator.listeners.QuoteSelectedListener;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.UtilsMessages;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;
import com.test.quotegenerator.widget.SimpleDividerItemDecoration;

import java.util.Collections;
import java.util.List;

public class PickTextActivity extends BaseActivity {

    /**
     * Intent extra key read in loadTexts. When the extra is absent, getStringExtra returns null
     * and that null is passed to getQuotes.
     */
    public static final String INTENTION_ID = "intention_id";

    private ActivityRecyclerViewBinding binding;
    private RecyclerViewModel recyclerViewModel;

    public ObservableField<Boolean> isDataLoading = new ObservableField<>(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
        recyclerViewModel = new RecyclerViewModel();
        binding.setViewModel(recyclerViewModel);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setTitle(R.string.pick_presentation_title);

        binding.recyclerMenuItems.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerMenuItems.addItemDecoration(new SimpleDividerItemDecoration(this));
        binding.recyclerMenuItems.setHasFixedSize(true);

        // loadTexts only enqueues the request, so the list stays without an adapter until the
        // response arrives.
        loadTexts();
    }

    private void loadTexts() {
        String appAreaId = AppConfiguration.getAppAreaId();
        ApiClient.getInstance().getCoreApiService().getQuotes(appAreaId, getIntent().getStringExtra(INTENTION_ID)).enqueue(new Callback<List<Quote>>(this, recyclerViewModel.isDataLoading) {
            @Override
            public void onDataLoaded(List<Quote> items) {
                // A null result attaches no adapter, so the list stays empty.
                if (items != null) {

                    // Shuffling happens in place before filtering, so each load can show the
                    // quotes in a different order.
                    Collections.shuffle(items);

                    QuotesAdapter adapter = new QuotesAdapter(UtilsMessages.filterQuotesByGenderOnly(items), new QuoteSelectedListener() {
                        @Override
                        public void onQuoteSelected(Quote quote, View view) {
                            // TextResult pairs the quote's prototype id with the content the user
                            // saw.
                            PickHelper.with(PickTextActivity.this).onTextPicked(new PickHelper.TextResult(quote.getPrototypeId(), quote.getContent()));
                            finish();
                        }
                    });
                    adapter.setAnimatedSelection(true);
                    binding.recyclerMenuItems.setAdapter(adapter);
                }
            }
        });
    }
}
