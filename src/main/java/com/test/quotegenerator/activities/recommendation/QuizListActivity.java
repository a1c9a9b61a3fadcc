/*
 * Lists the quizzes for the configured quiz area in a two-column grid, loaded asynchronously from
 * the core API. Opening the screen clears the stored quiz-passed state. In pick mode the screen
 * closes itself on resume once DataManager again reports a passed quiz.
 */
package com.test.quotegenerator.activities.recommendation;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.GridLayoutManager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.adapters.QuizListAdapter;
import com.test.quotegenerator.databinding.ActivityQuizListBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.network.DataManager;
import com.test.quotegenerator.widget.InnerMarginDecoration;

import java.util.List;

public class QuizListActivity extends BaseActivity {

    public static final String IS_PICK_MODE = "isPickMode";

    /**
     * Public so the layout, bound with this activity as its view model, can observe it; it is
     * handed to the Callback that wraps the list request.
     */
    public ObservableBoolean isDataLoading = new ObservableBoolean(false);

    private QuizListAdapter quizListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.sendEvent("QuizOpened");
        final ActivityQuizListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_quiz_list);
        binding.setViewModel(this);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.recyclerQuiz.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerQuiz.addItemDecoration(new InnerMarginDecoration(this));
        ApiClient.getInstance().getCoreApiService().getQuizList(AppConfiguration.getQuizArea()).enqueue(new Callback<List<Intention>>(this, isDataLoading) {
            @Override
            public void onDataLoaded(List<Intention> data) {
                // A null list leaves the grid without an adapter.
                if (data != null) {
                    quizListAdapter = new QuizListAdapter(QuizListActivity.this, data);
                    binding.recyclerQuiz.setAdapter(quizListAdapter);
                }
            }
        });
        // Cleared on every create, so in pick mode only a quiz passed after this screen opened
        // makes it close.
        DataManager.resetQuizPassed();
        // The result is OK however the screen later finishes, whether or not a quiz was passed.
        setResult(RESULT_OK);
    }

    @Override
    protected void onResume() {
        super.onResume();
        final boolean pickMode = getIntent().getBooleanExtra(IS_PICK_MODE, false);
        // finish does not end this method, so the adapter refresh below still runs.
        if (pickMode && DataManager.isQuizPassed()) {
            finish();
        }
        if (quizListAdapter != null) {
            // Rebinds every cell on return from a quiz, so items drawn from stored data are
            // redrawn.
            quizListAdapter.notifyDataSetChanged();
        }
    }

}
