/*
 * Runs a paged questionnaire: it loads the questions from the app configuration, shows them in a
 * view pager and keeps the toolbar title in the form "question N of total". The activity binds
 * itself as the layout's view model, so the layout can read isQuestionsAnswered and call
 * closeClicked. An intent flag picks the mode. With the skip button shown, answering or skipping
 * finishes the screen at once. Without it, the button is hidden, an up arrow appears and answering
 * only raises the observable flag. Every exit here goes through onQuestionsDone.
 */
package com.test.quotegenerator.activities.mbti;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.adapters.ProfileQuestionsPagerAdapter;
import com.test.quotegenerator.databinding.ActivityQuestionsBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.OnPageSelectedListener;
import com.test.quotegenerator.model.HuggyQuestion;

import java.util.List;

public class QuestionsActivity extends BaseActivity {
    public static final String SHOW_SKIP_BUTTON = "show_skip_button";

    /**
     * Observable so the bound layout reacts when it flips; only the no-skip mode sets it, and
     * nothing here resets it to false.
     */
    public final ObservableBoolean isQuestionsAnswered = new ObservableBoolean(false);
    private List<HuggyQuestion> questionList;
    private ActivityQuestionsBinding binding;
    /**
     * Cached once in onCreate and used as the total in the toolbar title.
     */
    private int questionsSize;
    private boolean showSkipButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_questions);
        binding.setViewModel(this);

        AnalyticsHelper.sendOneTimeEvent("FirstQuestionReached");

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(R.string.settings_questions);

        // A missing extra defaults to false, which gives the no-skip mode.
        showSkipButton = getIntent().getBooleanExtra(SHOW_SKIP_BUTTON, false);

        if (!showSkipButton) {
            binding.btnSkip.setVisibility(View.GONE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        questionList = AppConfiguration.getMbtiQuestions();
        questionsSize = questionList.size();

        ProfileQuestionsPagerAdapter adapter = new ProfileQuestionsPagerAdapter(binding.vpItems, this, questionList);
        binding.vpItems.setAdapter(adapter);

        // The page listener fires only on later page changes, so this call sets the first numbered
        // title.
        updateToolbar();

        binding.vpItems.addOnPageChangeListener(new OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                // This runs on every page change; whether repeats are dropped is left to
                // sendOneTimeEvent.
                AnalyticsHelper.sendOneTimeEvent("FirstQuestionAnswered");

                updateToolbar();
            }
        });

        binding.btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onQuestionsDone();
            }
        });
    }

    /**
     * Public and taking a View so the layout can bind it as a click handler; it ends the screen
     * the same way skip does.
     */
    public void closeClicked(View view) {
        onQuestionsDone();
    }

    /**
     * getCurrentItem is zero-based, hence the +1. With item 0 and 12 questions the title is the
     * settings_questions text, "1", the "of" text and "12", joined by spaces.
     */
    private void updateToolbar() {
        String toolbarTitle = getString(R.string.settings_questions) + " " + (binding.vpItems.getCurrentItem() + 1) + " " + getString(R.string.of) + " " + questionsSize;
        binding.toolbar.setTitle(toolbarTitle);
    }

    /**
     * In skip mode answering closes the screen; otherwise it raises the flag and the screen stays
     * open.
     */
    public void onQuestionsAnswered() {
        if (showSkipButton) {
            onQuestionsDone();
        } else {
            isQuestionsAnswered.set(true);
        }
    }

    private void onQuestionsDone() {
        finish();
    }
}
