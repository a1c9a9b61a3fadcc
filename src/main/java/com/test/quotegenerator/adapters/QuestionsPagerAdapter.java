/*
 * Shows quiz answers as swipeable pages in a random order, with one QuizAnswerPageFragment per
 * answer built in the constructor. Tapping a page records its index as the selection and marks
 * only that page as selected. It also tells the activity to enable its submit menu.
 * getSelectedAnswer maps the recorded index back into the same shuffled list that the pages were
 * built from.
 */
package com.test.quotegenerator.adapters;

import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.test.quotegenerator.activities.recommendation.QuizActivity;
import com.test.quotegenerator.fragments.QuizAnswerPageFragment;
import com.test.quotegenerator.model.texts.QuizContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuestionsPagerAdapter extends FragmentStatePagerAdapter
{
	private List<QuizAnswerPageFragment> answerPageFragments = new ArrayList<>();
	/**
	 * -1 means nothing has been picked yet, so getSelectedAnswer is only usable after a page has
	 * been tapped.
	 */
	private int selectedAnswer = -1;
	private List<QuizContent> answerQuotes;
	
	public QuestionsPagerAdapter(final QuizActivity quizActivity, List<QuizContent> answerQuotes)
	{
		super(quizActivity.getSupportFragmentManager());

		// Shuffles a copy, so the caller's list keeps its order while the page order and this list
		// stay aligned.
		this.answerQuotes = new ArrayList<>(answerQuotes);
		Collections.shuffle(this.answerQuotes);
		
		for (int i = 0; i < getCount(); i++)
		{
			final QuizAnswerPageFragment answerPageFragment = 
					QuizAnswerPageFragment.newInstance(this.answerQuotes.get(i));
			// The loop index is captured as a final copy so each listener selects its own page.
			final int currentIndex = i;
			
			answerPageFragment.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					selectAnswer(currentIndex);
					quizActivity.updateSubmitMenu(true);
				}
			});
			
			answerPageFragments.add(answerPageFragment);
		}
	}
	
	private void selectAnswer(int answerIndex)
	{
		selectedAnswer = answerIndex;
		
		// For example, picking index 1 of 3 sets page 1 to selected and pages 0 and 2 to
		// unselected.
		for (int i = 0; i < getCount(); i++)
			answerPageFragments.get(i).setSelected(i == answerIndex);
	}
	
	public QuizContent getSelectedAnswer()
	{
		// The index refers to the shuffled order, which is also the page order.
		return answerQuotes.get(selectedAnswer);
	}
	
	/**
	 * The pages that the system restored have lost their answer and click listener, so this
	 * adapter's own pages are shown instead.
	 */
	@Override
	public void restoreState(Parcelable state, ClassLoader loader)
	{
	}
	
	@Override
	public Fragment getItem(int position)
	{
		return answerPageFragments.get(position);
	}
	
	@Override
	public int getCount()
	{
		return answerQuotes.size();
	}
}
