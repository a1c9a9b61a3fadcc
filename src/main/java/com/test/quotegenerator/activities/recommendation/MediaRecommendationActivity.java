/*
 * Builds a mixed list of GIF and bot-suggested items for a quote passed in the intent. onCreate
 * reads the quote, logs an analytics event and attaches an empty ImageGifMixAdapter. It then asks
 * the core API for other realizations of the quote's prototype to find an English wording. With
 * that wording, or the original content if none matches, searchMediaByKeyword starts a GIF search
 * and a bot-suggestion request independently. Each response adds its items to the same adapter as
 * it arrives, so their order in the list depends on which answers first. Every request's Callback
 * is given the same recyclerViewModel.isDataLoading.
 */
package com.test.quotegenerator.activities.recommendation;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.adapters.ImageGifMixAdapter;
import com.test.quotegenerator.databinding.ActivityRecyclerViewBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.GifResponse;
import com.test.quotegenerator.model.texts.ChatMessage;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;
import com.test.quotegenerator.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaRecommendationActivity extends BaseActivity {
    /**
     * Intent extra key for the Parcelable Quote. onCreate dereferences the quote at once, so
     * starting this activity without the extra throws a NullPointerException.
     */
    public static final String QUOTE = "quote";

    private ImageGifMixAdapter adapter;
    private RecyclerViewModel recyclerViewModel;
    public final ObservableField<Boolean> isDataLoading = new ObservableField<>(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityRecyclerViewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
        recyclerViewModel = new RecyclerViewModel();
        binding.setViewModel(recyclerViewModel);
        final Quote quote = getIntent().getParcelableExtra(QUOTE);
        AnalyticsHelper.sendEvent("AdditionalImageRecommendation", quote.getTextId());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setTitle(R.string.text_recommend);
        binding.setViewModel(recyclerViewModel);
        binding.recyclerMenuItems.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerMenuItems.addItemDecoration(new SimpleDividerItemDecoration(this));

        // The adapter starts with only the quote; media items are added later by the two searches.
        adapter = new ImageGifMixAdapter(this, quote);
        binding.recyclerMenuItems.setAdapter(adapter);

        String appAreaId = AppConfiguration.getAppAreaId();
        ApiClient.getInstance().getCoreApiService().getQuotesFromRealizations(appAreaId, quote.getPrototypeId()).enqueue(new Callback<List<Quote>>(this, recyclerViewModel.isDataLoading) {
            @Override
            public void onDataLoaded(List<Quote> items) {
                if (items != null) {
                    // This loop variable shadows the outer final quote, so inside the loop it
                    // means each realization.
                    for (Quote quote : items) {
                        // The first realization whose culture contains "en" anywhere, for example
                        // "en-US", supplies the keyword. The return skips the fallback below.
                        if (quote.getCulture().contains("en")) {
                            searchMediaByKeyword(quote.getContent());
                            return;
                        }
                    }
                }
                // Reached for a null list or when no realization matched. Here quote is the outer
                // intent quote again, since the loop variable is out of scope.
                searchMediaByKeyword(quote.getContent());

            }
        });
    }

    private void searchMediaByKeyword(String keyword) {
        // The GIF search and the bot request below are both enqueued at once; neither waits for
        // the other.
        ApiClient.getInstance().giffyService.searchGifs(keyword).enqueue(new Callback<GifResponse>(this, recyclerViewModel.isDataLoading) {
            @Override
            public void onDataLoaded(GifResponse list) {
                if (list != null) {

                    // The GIF data is shuffled in place before wrapping, so GIF order changes
                    // between visits while bot suggestions keep their received order.
                    Collections.shuffle(list.getData());
                    List<ImageGifMixAdapter.ImageGifMixItem> mixItems = new ArrayList<>();
                    for (GifResponse.GifImage image : list.getData()) {
                        mixItems.add(new ImageGifMixAdapter.ImageGifMixItem(image));
                    }
                    // Each response passes its own batch to addItems, so one failed request still
                    // leaves the other's items shown.
                    adapter.addItems(mixItems);
                }
            }
        });

        ApiClient.getInstance().getBotService().getBotSuggestion(keyword).enqueue(new Callback<List<ChatMessage.BotMessage>>(this, recyclerViewModel.isDataLoading) {
            @Override
            public void onDataLoaded(List<ChatMessage.BotMessage> list) {
                if (list != null) {
                    List<ImageGifMixAdapter.ImageGifMixItem> mixItems = new ArrayList<>();
                    for (ChatMessage.BotMessage botMessage : list) {
                        mixItems.add(new ImageGifMixAdapter.ImageGifMixItem(botMessage));
                    }
                    adapter.addItems(mixItems);
                }
            }
        });
    }
}
