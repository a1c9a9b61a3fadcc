/*
 * Shows the quiz answers for one intention as a plain list and closes as soon as one is tapped.
 * The intention id comes from the launching intent and is registered with the analytics helper. It
 * is then sent, with the special app area, in the quiz questions request. The response fills a
 * QuizSimpleAdapter whose selection callback logs the choice and finishes the activity.
 */
package com.test.quotegenerator.activities.recommendation;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.adapters.QuizSimpleAdapter;
import com.test.quotegenerator.databinding.ActivityRecyclerViewBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.texts.QuizContent;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;
import com.test.quotegenerator.widget.SimpleDividerItemDecoration;

import java.util.List;

public class QuizSimpleActivity extends BaseActivity {

    public static final String KEY_INTENTION_ID = "intention_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityRecyclerViewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
        final RecyclerViewModel model = new RecyclerViewModel();
        binding.setViewModel(model);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setTitle(R.string.what_you_like_to_hear);
        binding.recyclerMenuItems.setLayoutManager(new LinearLayoutManager(QuizSimpleActivity.this));
        binding.recyclerMenuItems.setHasFixedSize(true);
        binding.recyclerMenuItems.addItemDecoration(new SimpleDividerItemDecoration(QuizSimpleActivity.this));
        final String intentionId = getIntent().getStringExtra(KEY_INTENTION_ID);
        // Set before the request, so analytics events sent from this screen can carry the
        // intention.
        AnalyticsHelper.setSelectedIntentionId(intentionId);
        // model.isDataLoading is handed to the Callback, so the bound layout can reflect the
        // loading state.
        ApiClient.getInstance().getCoreApiService().getQuizQuestions(AppConfiguration.getAppAreaIdSpecial(), intentionId).enqueue(new Callback<List<QuizContent>>(this, model.isDataLoading) {
            @Override
            public void onDataLoaded(List<QuizContent> data) {
                // A null response leaves the list empty.
                if (data != null) {
                    final QuizSimpleAdapter quizSimpleAdapter = new QuizSimpleAdapter(intentionId, data, new QuizSimpleAdapter.ItemSelectedListener() {
                        @Override
                        public void onQuizSelected(QuizContent quizContent) {
                            AnalyticsHelper.sendEvent("App", "QuizSelect", quizContent.getText().getTextId(), Utils.getImageNameFromUri(quizContent.getImageUrl().getUrl()));
                            // The action name joins "pp" with the text's intention prototype slug,
                            // so a slug of "love" gives "pplove"; both events share the text id
                            // and image name.
                            AnalyticsHelper.sendEvent("App", "pp" + quizContent.getText().getIntentionPrototypeSlug(), quizContent.getText().getTextId(), Utils.getImageNameFromUri(quizContent.getImageUrl().getUrl()));
                            // Finishes without setting a result, right after the two events are
                            // queued.
                            finish();
                        }
                    });
                    binding.recyclerMenuItems.setAdapter(quizSimpleAdapter);
                }
            }
        });
    }

}
