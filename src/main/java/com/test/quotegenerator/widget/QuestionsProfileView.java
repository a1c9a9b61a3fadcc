/*
 * Loads every question and shows a row for each one the user profile has a non-null answer to.
 * Each row shows the question's icon and label and the label of the answer whose id equals the
 * stored value. Rows are added in the order of the loaded question list once the request returns.
 */
package com.test.quotegenerator.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ItemProfileQuestionBinding;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.model.texts.Questions;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;

public class QuestionsProfileView {


    public QuestionsProfileView(AppCompatActivity context, LinearLayout menuContainer, final UserProfile userProfile) {

        // inflater for the item views
        LayoutInflater inflater = LayoutInflater.from(menuContainer.getContext());

        // get all questions
        ApiClient.getInstance().getQuestionsService().getQuestions()
                .enqueue(new Callback<Questions>(context) {
                    @Override
                    public void onDataLoaded(Questions response) {

                        // create views
                        if (response != null) {
                            for (Questions.Question question : response.getQuestions()) {
                                // Both checks are needed: a key that is present but maps to null
                                // would otherwise produce a row with no answer to show.
                                if (userProfile.getProperties().containsKey(question.getId()) &&
                                        userProfile.getProperties().get(question.getId()) != null) {
                                    View itemView = inflater.inflate(R.layout.item_profile_question, null);
                                    ItemProfileQuestionBinding binding = DataBindingUtil.bind(itemView);

                                    Glide.with(context).load("http://images.example/" + question.getDefaultImage())
                                            .centerCrop()
                                            .into(binding.questionIcon);

                                    binding.questionName.setText(question.getLocalizedLabel());

                                    // find answer
                                    for (Questions.Answer answer : question.getAnswers()) {
                                        // The stored value is compared with each answer id. If
                                        // none matches, the row is still added and the answer text
                                        // keeps the layout's default.
                                        if (answer.getId().equals(userProfile.getProperties().get(question.getId()))) {
                                            binding.tvAnswerText.setText(answer.getLocalizedLabel());
                                            break;
                                        }
                                    }

                                    // show view
                                    menuContainer.addView(itemView);
                                }
                            }
                        }
                    }
                });
    }
}
