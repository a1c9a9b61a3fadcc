/*
 * Builds one tab per entry of the ordering_popular string array and uses those entries as the tab
 * titles.
 */
package com.test.quotegenerator.adapters.images;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.test.quotegenerator.R;
import com.test.quotegenerator.fragments.tabs.DailySuggestionsFragment;

public class StickersMostPopularPagerAdapter extends FragmentPagerAdapter {
    private String[] tabTitles;

    public StickersMostPopularPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        tabTitles = context.getResources().getStringArray(R.array.ordering_popular);
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Every tab gets a new DailySuggestionsFragment with no arguments, so the tabs differ only
        // in their title.
        return new DailySuggestionsFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
