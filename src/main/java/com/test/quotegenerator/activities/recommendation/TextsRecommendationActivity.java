/*
 * Keeps the picture's URL from the extras and uses it three times: to draw the header image, to
 * find texts when no intention is given, and to share with the chosen text. The texts come from
 * DataManager as a list of Quote objects and are shown in a divided vertical list. Choosing a
 * quote shares it through UtilsShare with PictureSource.SERVER in pick mode, and as a sticker
 * through Utils otherwise. As on the pictures screen, the context extra is applied to
 * AnalyticsHelper again on each resume.
 */
package com.test.quotegenerator.activities.recommendation;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.adapters.texts.QuotesAdapter;
import com.test.quotegenerator.databinding.ActivityTextRecommendationBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.QuoteSelectedListener;
import com.test.quotegenerator.model.PictureSource;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.DataManager;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.utils.UtilsShare;
import com.test.quotegenerator.utils.UtilsUI;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;
import com.test.quotegenerator.widget.SimpleDividerItemDecoration;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Texts for the picture passed in: those of its intention when one is given, otherwise the
 * picture's popular texts. Tapping a text sends it with the picture.
 */
public class TextsRecommendationActivity extends BaseActivity {
    /**
     * These are the intent extra keys, so callers must put the same strings.
     */
    private static final String IMAGE_URL = "image_url";
    private static final String INTENTION_ID = "intention_id";
    private static final String CONTEXT = "context";

    private ActivityTextRecommendationBinding binding;
    private RecyclerViewModel viewModel;
    /**
     * The URL is read once in onCreate and used for display, for the name lookup and for sending.
     */
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageUrl = getIntent().getStringExtra(IMAGE_URL);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_text_recommendation);
        viewModel = new RecyclerViewModel();
        binding.setViewModel(viewModel);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setTitle(R.string.image_recommend);

        Glide.with(this)
                .load(imageUrl)
                .crossFade()
                .centerCrop()
                .into(binding.ivImage);

        binding.recyclerMenuItems.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerMenuItems.addItemDecoration(new SimpleDividerItemDecoration(this));

        loadTexts();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without the extra, the context of the screen that opened this one stays.
        String context = getIntent().getStringExtra(CONTEXT);
        if (context != null) {
            AnalyticsHelper.setImageTextContext(context);
        }
    }

    private void loadTexts() {
        String intentionId = getIntent().getStringExtra(INTENTION_ID);
        // An intention id takes precedence, and then the picture URL plays no part in the lookup.
        // Otherwise the lookup key is the image name that Utils takes from the URL.
        Observable<List<Quote>> request = intentionId != null
                ? DataManager.loadPopularTextsForIntention(intentionId)
                : DataManager.loadPopularTexts(Utils.getImageNameFromUri(imageUrl));
        // The flag is raised only after the request is chosen, and it is cleared at the start of
        // the callback on every outcome.
        viewModel.isDataLoading.set(true);
        request.subscribe(new Action1<List<Quote>>() {
            @Override
            public void call(List<Quote> quotes) {
                viewModel.isDataLoading.set(false);
                // A null list means the call failed, so an error shows and the list keeps no
                // adapter.
                if (quotes == null) {
                    UtilsUI.showErrorInSnackBar(TextsRecommendationActivity.this, getString(R.string.network_error));
                    return;
                }
                binding.recyclerMenuItems.setAdapter(new QuotesAdapter(quotes, new QuoteSelectedListener() {
                    @Override
                    public void onQuoteSelected(Quote quote, View view) {
                        // The quote is sent exactly as the adapter handed it over, together with
                        // the URL kept from onCreate.
                        sendQuote(quote);
                    }
                }));
            }
        });
    }

    private void sendQuote(Quote quote) {
        if (AppConfiguration.isPickMode()) {
            // The same branch appears in PicturesRecommendationActivity. Only the picture URL
            // source differs: here it is fixed, and there it is the tapped picture.
            UtilsShare.sendToFacebookMessenger(this, imageUrl, quote, PictureSource.SERVER, false);
        } else {
            Utils.shareSticker(this, imageUrl, quote);
        }
    }
}
