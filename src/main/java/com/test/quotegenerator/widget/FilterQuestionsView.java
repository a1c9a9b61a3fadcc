/*
 * Builds the filter menu in two chained requests: it loads every question, then the list of filter
 * question ids, and keeps the questions whose id appears in that list. For each kept question it
 * inflates a row with an icon, a label and a spinner of answers headed by a blank entry. Choosing
 * an entry writes the answer id, or null for the blank entry, into the shared sticker-pals filter
 * map under the question id. It also saves the spinner position in preferences, so the same row
 * comes back selected the next time the menu is built.
 */
package com.test.quotegenerator.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ItemFilterQuestionBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.QuestionIdsResponse;
import com.test.quotegenerator.model.texts.Questions;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.PrefManager;

import java.util.ArrayList;
import java.util.List;

public class FilterQuestionsView {

    /**
     * Starts the first request at once and adds rows to menuContainer only from the second
     * request's callback, so the container stays empty until both responses arrive.
     */
    public FilterQuestionsView(AppCompatActivity context, LinearLayout menuContainer) {

        // inflater for the item views
        LayoutInflater inflater = LayoutInflater.from(menuContainer.getContext());

        // get all questions
        ApiClient.getInstance().getQuestionsService().getQuestions()
                .enqueue(new Callback<Questions>(context) {
                    @Override
                    public void onDataLoaded(Questions response) {
                        if (response != null) {
                            // Held in a final local so the nested callback can filter against it
                            // after the second request returns; the id request is sent only when
                            // this first response is non-null.
                            final List<Questions.Question> allQuestions = response.getQuestions();

                            // get filter questions
                            ApiClient.getInstance().getQuestionsService().getFilterQuestions()
                                    .enqueue(new Callback<QuestionIdsResponse>(context) {
                                        @Override
                                        public void onDataLoaded(QuestionIdsResponse response) {
                                            // With no id list nothing can be matched, so no rows
                                            // are added.
                                            if (response == null) {
                                                return;
                                            }

                                            // Rows follow the order of the full question list, not
                                            // the order of the returned ids.
                                            final List<Questions.Question> filterQuestions = new ArrayList<>();
                                            for (Questions.Question q : allQuestions) {
                                                // Each question is checked by a linear scan of the
                                                // id list. For 20 questions and 5 ids that is at
                                                // most 100 comparisons.
                                                if (containsQuestion(response, q)) {
                                                    filterQuestions.add(q);
                                                }
                                            }

                                            // create views
                                            for (final Questions.Question question : filterQuestions) {

                                                // Inflated with no parent, then attached to
                                                // menuContainer at the end of this loop pass once
                                                // the binding is filled in.
                                                View itemView = inflater.inflate(R.layout.item_filter_question, null);
                                                ItemFilterQuestionBinding binding = DataBindingUtil.bind(itemView);

                                                Glide.with(context).load("http://images.example/" + question.getDefaultImage())
                                                    .centerCrop()
                                                    .into(binding.questionIcon);

                                                binding.questionName.setText(question.getLocalizedLabel());

                                                // Entry 0 is the blank filter, so spinner index i
                                                // maps to answer index i-1. For example, picking
                                                // index 2 selects the second answer.
                                                List<String> spinnerArray = new ArrayList<>();
                                                spinnerArray.add(AppConfiguration.BLANK_FILTER);
                                                for (Questions.Answer answer : question.getAnswers()) {
                                                    spinnerArray.add(answer.getLocalizedLabel());
                                                }
                                                ArrayAdapter<String> adapter = new ArrayAdapter<>(
                                                    context, android.R.layout.simple_spinner_item, spinnerArray);
                                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                binding.spinnerAnswer.setAdapter(adapter);
                                                binding.spinnerAnswer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                    @Override
                                                    public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng) {
                                                        // The blank entry stores null under the question id
                                                        // rather than removing the key, and sends no
                                                        // analytics event.
                                                        if (i == 0) {
                                                            AppConfiguration.getStickerPalsFilters().put(question.getId(), null);
                                                        } else {
                                                            // Because of the leading blank entry, the offset of
                                                            // one is needed here; without it the wrong answer id
                                                            // would be stored.
                                                            String answerId = question.getAnswers().get(i-1).getId();
                                                            // The position saved below is a plain spinner index
                                                            // that the setSelection call restores. If the
                                                            // answers change order, the same saved index then
                                                            // points at a different answer.
                                                            AppConfiguration.getStickerPalsFilters().put(question.getId(), answerId);
                                                            AnalyticsHelper.sendEvent(
                                                                    "User",
                                                                    "UserPalFiltering",
                                                                    question.getId(),
                                                                    answerId);
                                                        }

                                                        // save state
                                                        PrefManager.instance().setQuestionFilter(question.getId(), i);
                                                    }
                                                    @Override
                                                    public void onNothingSelected(AdapterView<?> arg0) { }
                                                });

                                                // set spinner state
                                                binding.spinnerAnswer.setSelection(PrefManager.instance().getQuestionFilter(question.getId()));


                                                // show view
                                                menuContainer.addView(itemView);
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Returns true on the first id equal to the question's id, and false for an empty id list. The
     * question id must not be null, because equals is called on it.
     */
    private boolean containsQuestion(QuestionIdsResponse response, Questions.Question question) {
        for (String id : response.getIds()) {
            if (question.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

}
