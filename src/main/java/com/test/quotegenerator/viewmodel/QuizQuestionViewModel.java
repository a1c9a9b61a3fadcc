/*
 * Loads the quiz questions for one intention from the core API service and, when they arrive,
 * fills the screen's title, hands the list to a pager adapter on the questions view pager and
 * styles that pager. The constructor starts the request, and the response callback sets the
 * question list and the adapter. Until then both are null, so getSelectedAnswer must only be
 * called after loading. answersTextIndicator is an observable "current of total" text that is
 * refreshed after setup and on every page change.
 */
package com.test.quotegenerator.viewmodel;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.recommendation.QuizActivity;
import com.test.quotegenerator.adapters.QuestionsPagerAdapter;
import com.test.quotegenerator.databinding.ActivityQuizBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.OnPageSelectedListener;
import com.test.quotegenerator.model.texts.QuizContent;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.widget.ZoomOutPageTransformer;

import java.util.List;

public class QuizQuestionViewModel {

    public final ObservableBoolean isDataLoading = new ObservableBoolean(false);
    public final ObservableField<String> answersTextIndicator = new ObservableField<>();

    private List<QuizContent> questionQuotes;
    private ActivityQuizBinding binding;

    private QuestionsPagerAdapter questionsPagerAdapter;
    private AppCompatActivity activity;

    public QuizContent getSelectedAnswer() {
        return questionsPagerAdapter.getSelectedAnswer();
    }

    public List<QuizContent> getQuestionQuotes() {
        return questionQuotes;
    }

    public QuizQuestionViewModel(QuizActivity activity, ActivityQuizBinding binding, String intentionId, String intentionLabel) {
        this.binding = binding;
        this.activity = activity;

        ApiClient.getInstance().getCoreApiService()
                .getQuizQuestions(AppConfiguration.getAppAreaIdSpecial(), intentionId)
                .enqueue(new Callback<List<QuizContent>>(activity, isDataLoading) {
                    @Override
                    public void onDataLoaded(List<QuizContent> data) {
                        // A null response leaves everything unset: there is no title, adapter,
                        // question list or indicator.
                        if (data != null) {
                            AnalyticsHelper.setSelectedIntentionId(intentionId);

                            binding.tvTitle.setText(String.format(activity.getString(R.string.quiz_question),
                                    intentionLabel));

                            questionQuotes = data;
                            questionsPagerAdapter = new QuestionsPagerAdapter(activity, data);
                            binding.vpQuestions.setAdapter(questionsPagerAdapter);
                            // This must run after setAdapter, because updateAnswerTextIndicator
                            // reads getAdapter().getCount() and would fail on a pager without an
                            // adapter.
                            initViewPager();
                        }
                    }
                });
    }

    private void initViewPager() {
        int padding = activity.getResources().getDimensionPixelSize(R.dimen.answers_view_pager_padding);
        // With clipping off and equal side padding, the pages next to the current one stay partly
        // visible at both edges.
        binding.vpQuestions.setClipToPadding(false);
        binding.vpQuestions.setPageMargin(activity.getResources().getDimensionPixelSize(R.dimen.answers_view_pager_margin));
        binding.vpQuestions.setPageTransformer(true, new ZoomOutPageTransformer());
        binding.vpQuestions.setPadding(padding, 0, padding, 0);
        // The listener is registered once, inside the single load callback, so page changes never
        // update the indicator before data exists.
        binding.vpQuestions.addOnPageChangeListener(onPageSelectedListener);
        updateAnswerTextIndicator();
    }

    private void updateAnswerTextIndicator() {
        // Evaluation runs left to right, so getCurrentItem()+1 is added as numbers before string
        // concatenation. The first of 5 pages gives "1 " + the "of" string + " 5".
        answersTextIndicator.set(binding.vpQuestions.getCurrentItem()+1 + " " + activity.getString(R.string.of) + " " + binding.vpQuestions.getAdapter().getCount());
    }

    /**
     * This is a field initializer, so it is assigned before the constructor body runs and is ready
     * when initViewPager registers it.
     */
    OnPageSelectedListener onPageSelectedListener = new OnPageSelectedListener() {
        @Override
        public void onPageSelected(int position) {
            updateAnswerTextIndicator();
        }
    };

}
