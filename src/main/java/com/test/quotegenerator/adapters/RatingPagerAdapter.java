/*
 * Holds two fixed tabs with localized titles, each backed by its own new UsersFragment. Titles and
 * fragments are kept in parallel lists, and both are read by the same position.
 */
package com.test.quotegenerator.adapters;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.test.quotegenerator.R;
import com.test.quotegenerator.fragments.tabs.UsersFragment;

import java.util.ArrayList;

public class RatingPagerAdapter extends FragmentPagerAdapter
{
	/**
	 * Titles and fragments are added in pairs, so the same index always means the same tab.
	 */
	private ArrayList<String> tabTitles = new ArrayList<>();
	private ArrayList<Fragment> tabFragments = new ArrayList<>();
	
	public RatingPagerAdapter(AppCompatActivity activity)
	{
		super(activity.getSupportFragmentManager());

		tabTitles.add(activity.getString(R.string.rating_man));
		tabFragments.add(new UsersFragment());
		
		tabTitles.add(activity.getString(R.string.rating_woman));
		tabFragments.add(new UsersFragment());
	}
	
	@Override
	public int getCount()
	{
		return tabFragments.size();
	}
	
	@Override
	public Fragment getItem(int position)
	{
		return tabFragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		return tabTitles.get(position);
	}
}
