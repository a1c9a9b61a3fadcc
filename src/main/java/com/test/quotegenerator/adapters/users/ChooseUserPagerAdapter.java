/*
 * Feeds a fragment pager with one UserPageFragment per user profile, all built in the constructor
 * in list order, so page i always shows profile i. getUserProfile lets the host map the current
 * page back to its profile.
 */
package com.test.quotegenerator.adapters.users;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.test.quotegenerator.fragments.UserPageFragment;
import com.test.quotegenerator.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

public class ChooseUserPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Filled only in the constructor, and getCount reports its size, so profiles added to the list
     * afterwards get no page.
     */
    private List<UserPageFragment> fragments = new ArrayList<>();
    private List<UserProfile> items;

    public ChooseUserPagerAdapter(AppCompatActivity activity, List<UserProfile> items) {
        super(activity.getSupportFragmentManager());
        this.items = items;
        for (UserProfile userProfile : items)
            fragments.add(UserPageFragment.newInstance(userProfile));
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public UserProfile getUserProfile(int pos) {
        return items.get(pos);
    }
}
