/*
 * Runs one quiz question for the intention id passed in the launching intent, then turns the same
 * screen into a results view. QuizQuestionViewModel drives the question and supplies the chosen
 * answer. The Submit toolbar item stays hidden until updateSubmitMenu(true) is called. Submitting
 * saves the pass through DataManager, logs the pick, and swaps the question layout for a rated
 * list of the question's quotes. Picking an item in that list opens the send dialog.
 */
package com.test.quotegenerator.activities.recommendation;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.adapters.texts.QuotesRatingAdapter;
import com.test.quotegenerator.databinding.ActivityQuizBinding;
import com.test.quotegenerator.dialog.SendChooserDialog;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.texts.QuizContent;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.DataManager;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.viewmodel.QuizQuestionViewModel;
import com.test.quotegenerator.widget.SimpleDividerItemDecoration;

public class QuizActivity extends BaseActivity {

    public static final String KEY_INTENTION_ID = "intention_id";
    public static final String KEY_INTENTION_LABEL = "intention_label";

    private ActivityQuizBinding binding;

    private QuotesRatingAdapter quotesRatingAdapter;
    private QuizQuestionViewModel quizQuestionViewModel;
    /**
     * onCreateOptionsMenu reads this each time the menu is rebuilt; it starts false, so Submit is
     * hidden until something enables it.
     */
    private boolean showSubmitMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quiz);
        // Without the intention id no view model is created, and null is bound to the layout.
        if (getIntent().hasExtra(KEY_INTENTION_ID)) {
            quizQuestionViewModel = new QuizQuestionViewModel(this, binding, getIntent().getStringExtra(KEY_INTENTION_ID), getIntent().getStringExtra(KEY_INTENTION_LABEL));
        }
        binding.setQuizQuestionViewModel(quizQuestionViewModel);
        initToolbar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.setImageTextContext("Quiz");
    }

    /**
     * Stores the flag, then asks the framework to rebuild the options menu, which runs
     * onCreateOptionsMenu again and applies the new visibility.
     */
    public void updateSubmitMenu(final boolean visible) {
        this.showSubmitMenu = visible;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        menu.findItem(R.id.action_submit).setVisible(showSubmitMenu);
        return true;
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_submit) {
                    // The selected answer supplies the quote whose text id is both saved and
                    // logged.
                    Quote text = quizQuestionViewModel.getSelectedAnswer().getText();
                    if (getIntent().hasExtra(QuizActivity.KEY_INTENTION_ID)) {
                        // The pass is saved against the intention id; QuizListActivity asks
                        // DataManager.isQuizPassed on resume to close itself in pick mode.
                        DataManager.saveQuizPassed(getIntent().getStringExtra(KEY_INTENTION_ID), text.getTextId());
                    }
                    AnalyticsHelper.sendEvent("App", "QuizSelect", text.getTextId(), Utils.getImageNameFromUri(text.getImageUrl()));
                    showRatingView();
                    return true;
                }
                // Returning false leaves any other item to default handling.
                return false;
            }
        });
    }

    private void showRatingView() {
        Toast.makeText(this, R.string.quiz_hint, Toast.LENGTH_SHORT).show();
        binding.toolbar.setTitle(R.string.quiz_results);
        // Hiding Submit here keeps the results view from offering a second submission.
        updateSubmitMenu(false);
        binding.quizQuestionContent.setVisibility(View.GONE);
        binding.quizRatingsContent.setVisibility(View.VISIBLE);
        binding.recyclerQuotesRating.setLayoutManager(new LinearLayoutManager(QuizActivity.this));
        binding.recyclerQuotesRating.setHasFixedSize(true);
        binding.recyclerQuotesRating.addItemDecoration(new SimpleDividerItemDecoration(QuizActivity.this));
        // The adapter gets every quote of the question together with the submitted answer; its
        // callback runs when the user settles on an item, and getSelectedItem then names that
        // item.
        quotesRatingAdapter = new QuotesRatingAdapter(quizQuestionViewModel.getQuestionQuotes(), quizQuestionViewModel.getSelectedAnswer(), new QuotesRatingAdapter.ItemsUpdatedListener() {
            @Override
            public void onItemsUpdated() {
                final QuizContent quizContent = quotesRatingAdapter.getSelectedItem();
                SendChooserDialog.show(QuizActivity.this, quizContent.getImageUrl().getUrl(), quizContent.getText(), false);
                // One choice sends two events with the same text id and image name, one marking
                // validation and one marking the send.
                AnalyticsHelper.sendEvent("App", "QuizValidate", quizContent.getText().getTextId(), Utils.getImageNameFromUri(quizContent.getImageUrl().getUrl()));
                AnalyticsHelper.sendEvent("App", "QuizSend", quizContent.getText().getTextId(), Utils.getImageNameFromUri(quizContent.getImageUrl().getUrl()));
            }
        });
        binding.recyclerQuotesRating.setAdapter(quotesRatingAdapter);
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close ends the activity and returns to whichever screen launched it.
                finish();
            }
        });
    }
}
