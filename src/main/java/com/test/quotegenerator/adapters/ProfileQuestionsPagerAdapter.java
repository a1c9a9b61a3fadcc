/*
 * Pages through a list of questions, one QuestionFragment per question, all built up front in the
 * constructor and handed back by position. Each fragment gets a listener that moves the ViewPager
 * on to the next page with a smooth scroll. On the last page the listener instead sets RESULT_OK
 * on the activity and calls its onQuestionsAnswered.
 */
package com.test.quotegenerator.adapters;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.activities.mbti.QuestionsActivity;
import com.test.quotegenerator.fragments.QuestionFragment;
import com.test.quotegenerator.model.HuggyQuestion;

import java.util.ArrayList;
import java.util.List;

public class ProfileQuestionsPagerAdapter extends FragmentStatePagerAdapter
{
	private List<QuestionFragment> questionFragments = new ArrayList<>();
	private List<HuggyQuestion> questions;
	
	public ProfileQuestionsPagerAdapter(ViewPager viewPager, QuestionsActivity activity, List<HuggyQuestion> questions)
	{
		super(activity.getSupportFragmentManager());

		// The list has to be assigned before the loop below, because getCount reads its size.
		this.questions = questions;
		
		for (int i = 0; i < getCount(); i++)
		{
			questionFragments.add(
					QuestionFragment.newInstance(
							questions.get(i), new QuestionFragment.QuestionListener()
					{
						@Override
						public void onNextQuestion()
						{
							// The count is read from the pager's adapter when the click happens.
							// For example, with 3 questions on page index 2, 2 + 1 < 3 is false,
							// so the questions are finished instead of scrolling.
							if (viewPager.getCurrentItem() + 1 < viewPager.getAdapter().getCount())
								viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
							else
							{
								activity.setResult(Activity.RESULT_OK);
								activity.onQuestionsAnswered();
							}
						}
					}));
		}
	}

	@Override
	public Fragment getItem(int position)
	{
		return questionFragments.get(position);
	}
	
	@Override
	public int getCount()
	{
		return questions.size();
	}
}
