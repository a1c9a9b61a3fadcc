/*
 * Presents one question with two answers and saves the chosen answer in PrefManager, keyed by
 * question id. The layout binds to this fragment for the image, the text and the answer labels. It
 * also binds to three observable flags: whether a saved answer exists and which of the two answers
 * it is. Answers arrive either from the radio buttons' check listeners or from the onAnswer1 and
 * onAnswer2 click handlers. Only the click handlers also tell the listener to advance and send an
 * analytics event.
 */
package com.test.quotegenerator.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.FragmentQuestionBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.HuggyQuestion;
import com.test.quotegenerator.utils.PrefManager;

public class QuestionFragment extends Fragment {

    private HuggyQuestion question;
    private QuestionListener questionListener;
    /**
     * Set from saved preferences when the view is created and again after an answer click; the
     * layout binds to it.
     */
    public ObservableBoolean isQuestionAnswered = new ObservableBoolean(false);
    public ObservableBoolean isAnswer1 = new ObservableBoolean(false);
    public ObservableBoolean isAnswer2 = new ObservableBoolean(false);

    public static QuestionFragment newInstance(HuggyQuestion question, QuestionListener questionListener) {
        QuestionFragment fragment = new QuestionFragment();
        fragment.question = question;
        fragment.questionListener = questionListener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question, container, false);
        // With no question the view is returned unbound, so the getters below, which all read
        // question, are never called.
        if (question != null) {
            // A saved answer from an earlier visit marks the question answered immediately.
            isQuestionAnswered.set(PrefManager.instance().getUserAnswer(question.getId()) != null);
            FragmentQuestionBinding binding = DataBindingUtil.bind(view);
            binding.setViewModel(this);
            updateAnswer();

            binding.rbAnswer1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Only the newly checked button saves, because unchecking the other button
                    // calls its listener with false.
                    if (isChecked) {
                        PrefManager.instance().setUserAnswer(question.getId(), question.getCommands().get(0).getId());
                        updateAnswer();
                    }
                }
            });

            binding.rbAnswer2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        PrefManager.instance().setUserAnswer(question.getId(), question.getCommands().get(1).getId());
                        updateAnswer();
                    }
                }
            });
        }
        return view;
    }

    public String imageAsset() {
        return question.getImageUrl();
    }

    public String questionText() {
        return question.getLabel();
    }

    /**
     * Commands 0 and 1 are the two answers; their ids are the values saved and sent to analytics.
     */
    public String answer1() {
        return question.getCommands().get(0).getLabel();
    }

    public String answer2() {
        return question.getCommands().get(1).getLabel();
    }

    public void onAnswer1(View view) {
        PrefManager.instance().setUserAnswer(question.getId(), question.getCommands().get(0).getId());
        onQuestionAnswered();
        AnalyticsHelper.sendEvent(question.getId(), question.getCommands().get(0).getId());
    }

    public void onAnswer2(View view) {
        PrefManager.instance().setUserAnswer(question.getId(), question.getCommands().get(1).getId());
        onQuestionAnswered();
        AnalyticsHelper.sendEvent(question.getId(), question.getCommands().get(1).getId());
    }

    public void onNextClicked(View view) {
        questionListener.onNextQuestion();
    }

    /**
     * The listener advances first; the flags are then set and refreshed from the saved answer.
     */
    private void onQuestionAnswered() {
        questionListener.onNextQuestion();
        isQuestionAnswered.set(true);
        updateAnswer();
    }

    private void updateAnswer() {
        String answer = PrefManager.instance().getUserAnswer(question.getId());

        if (answer != null) {
            // Any saved id other than the first command's counts as answer 2. Example: with
            // command ids "a" and "b", a saved "a" gives isAnswer1 true and isAnswer2 false.
            boolean isAnswer1 = question.getCommands().get(0).getId().equals(answer);
            this.isAnswer1.set(isAnswer1);
            this.isAnswer2.set(!isAnswer1);
        }
    }

    /**
     * Implemented by the host; called by the Next button and by each onAnswer click.
     */
    public interface QuestionListener {
        void onNextQuestion();
    }
}
