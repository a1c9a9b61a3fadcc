/*
 * Pairs a sticker image with a text. The image URL, user id and intention id arrive as intent
 * extras. Quotes for the intention are fetched, filtered by the saved gender and listed, and
 * picking one opens SendMessagePreviewActivity with the image, quote and user id. Choosing another
 * intention reloads the list.
 */
package com.test.quotegenerator.battlestickers;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.activities.pick.PickHelper;
import com.test.quotegenerator.activities.social.SendMessagePreviewActivity;
import com.test.quotegenerator.adapters.texts.QuotesAdapter;
import com.test.quotegenerator.databinding.ActivitySendLoveStickerBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.QuoteSelectedListener;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.UtilsMessages;
import com.test.quotegenerator.widget.SimpleDividerItemDecoration;

import java.util.List;

import rx.functions.Action1;

public class SendLoveStickerActivity extends BaseActivity {

    /**
     * Bound through setViewModel(this) and passed to each quotes request callback.
     */
    public ObservableBoolean isDataLoading = new ObservableBoolean(false);

    public static final String IMAGE_URL = "image_url";
    public static final String USER_ID = "user_id";
    public static final String INTENTION_ID = "intention_id";

    private ActivitySendLoveStickerBinding binding;
    /**
     * Copied from the intent in onCreate. imageUrl and userId are forwarded unchanged when a quote
     * is picked.
     */
    private String imageUrl;
    private String userId;
    private String intentionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUrl = getIntent().getStringExtra(IMAGE_URL);
        userId = getIntent().getStringExtra(USER_ID);
        intentionId = getIntent().getStringExtra(INTENTION_ID);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_send_love_sticker);
        binding.setViewModel(this);
        binding.recyclerQuotes.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerQuotes.setHasFixedSize(true);
        binding.recyclerQuotes.addItemDecoration(new SimpleDividerItemDecoration(this));

        // The translucent status bar is requested only on API 21 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        Glide.with(this)
                .load(imageUrl)
                .crossFade()
                .centerCrop()
                .into(binding.ivQuote);

        loadIntentionTexts(intentionId);
    }

    public void onBackClicked(View v) {
        onBackPressed();
    }


    public void addTextClicked(View view) {
        // The picker is seeded with the launch intention id. The intentionId field is never
        // reassigned, so every later pick is seeded with that same id, while only the list reloads
        // for the newly chosen intention.
        PickHelper.with(this).pickIntention("47B7E9", intentionId)
                .subscribe(new Action1<Intention>() {
                    @Override
                    public void call(Intention intention) {
                        loadIntentionTexts(intention.getIntentionId());
                    }
                });
    }

    /**
     * Fetches quotes for the given intention. A null list leaves the current adapter in place;
     * otherwise the gender-filtered list replaces it.
     */
    private void loadIntentionTexts(String intentionId) {
        ApiClient.getInstance().getCoreApiService().getQuotes(AppConfiguration.getAppAreaId(), intentionId)
                .enqueue(new com.test.quotegenerator.network.Callback<List<Quote>>(this, isDataLoading) {
                    @Override
                    public void onDataLoaded(List<Quote> quoteList) {
                        if (quoteList != null) {
                            quoteList = UtilsMessages.filterQuotes(quoteList, PrefManager.instance().getSelectedGender());
                            initAdapterWithQuotes(quoteList);
                        }
                    }
                });
    }

    /**
     * Builds a new adapter on every load rather than updating the old one. On selection, the
     * extras use the same key strings as this activity's own IMAGE_URL and USER_ID, plus "quote".
     * Passing the quote with putExtra requires Quote to be Serializable or Parcelable for the call
     * to compile.
     */
    private void initAdapterWithQuotes(List<Quote> quoteList) {
        QuotesAdapter quotesAdapter = new QuotesAdapter(quoteList, new QuoteSelectedListener() {
            @Override
            public void onQuoteSelected(Quote quote, View view) {
                AnalyticsHelper.sendEvent("User", "TextAdded", userId, quote.getTextId());
                Intent intent = new Intent(SendLoveStickerActivity.this, SendMessagePreviewActivity.class);
                intent.putExtra("user_id", userId);
                intent.putExtra("quote", quote);
                intent.putExtra("image_url", imageUrl);
                startActivity(intent);
            }
        });
        binding.recyclerQuotes.setAdapter(quotesAdapter);
    }

}
