/*
 * Lists popular messages for the MBTI type named in the MBTI_PARAMETER extra. onCreate formats the
 * toolbar title with that type and requests the messages for the app area and type.
 * UtilsMessages.filterPopularTexts turns the response's texts into Quote items for a
 * QuotesAdapter. Tapping a message opens PicturesRecommendationActivity with the quote's ids, text
 * and image path, using the same extras and transition name as the trending list.
 */
package com.test.quotegenerator.activities.mbti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.activities.recommendation.PicturesRecommendationActivity;
import com.test.quotegenerator.adapters.texts.QuotesAdapter;
import com.test.quotegenerator.databinding.ActivityRecyclerViewBinding;
import com.test.quotegenerator.listeners.QuoteSelectedListener;
import com.test.quotegenerator.model.texts.PopularTexts;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.utils.UtilsMessages;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;

import java.util.List;

public class MessagesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivityRecyclerViewBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);

        RecyclerViewModel viewModel = new RecyclerViewModel();
        binding.setViewModel(viewModel);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // If the extra is missing, String.format puts "null" into the title where the type would
        // go.
        binding.toolbar.setTitle(String.format(getString(R.string.mbti_messages_title), getIntent().getStringExtra(MyersBriggsActivity.MBTI_PARAMETER)));
        binding.recyclerMenuItems.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerMenuItems.setHasFixedSize(true);

        ApiClient.getInstance().getPopularService()
                .getMessagesByMbtiType(AppConfiguration.getAppAreaId(), getIntent().getStringExtra(MyersBriggsActivity.MBTI_PARAMETER))
                .enqueue(new Callback<PopularTexts>(this, viewModel.isDataLoading) {
                    @Override
                    public void onDataLoaded(PopularTexts data) {
                        // A null response does nothing at all: no toast and no adapter.
                        if (data != null) {
                            // Which texts become rows is decided entirely by filterPopularTexts;
                            // its result is shown as it comes back.
                            List<Quote> items = UtilsMessages.filterPopularTexts(data.getTexts());

                            // The toast only informs; the adapter is still installed below, so an
                            // empty result leaves an empty list on screen.
                            if (items.size() == 0) {
                                Toast.makeText(MessagesActivity.this, R.string.no_data_yet, Toast.LENGTH_LONG).show();
                            }

                            QuotesAdapter adapter = new QuotesAdapter(items, new QuoteSelectedListener() {
                                @Override
                                public void onQuoteSelected(Quote quote, View view) {
                                    Intent i = new Intent(MessagesActivity.this, PicturesRecommendationActivity.class);
                                    i.putExtra("quote_id", quote.getTextId());
                                    i.putExtra("quote_prototype_id", quote.getPrototypeId());
                                    i.putExtra("quote_text", quote.getContent());
                                    i.putExtra("image_path", Utils.getImagePath(quote));
                                    // Every extra matches the trending screen, including the
                                    // "Popular" context, so the recommendation screen cannot tell
                                    // the two sources apart.
                                    i.putExtra("context", "Popular");
                                    // The tapped row is the shared element under
                                    // "text_transition", the name the target screen must use for
                                    // the animation to link up.
                                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(MessagesActivity.this, view, "text_transition");
                                    ActivityCompat.startActivity(MessagesActivity.this, i, options.toBundle());
                                }
                            });
                            binding.recyclerMenuItems.setAdapter(adapter);
                        }
                    }
                });

    }

}
