/*
 * Pages through user profiles in their given order, one ProfilePhotoFragment per profile, all
 * built in the constructor. getUserProfile maps a page index back to the profile shown there.
 */
package com.test.quotegenerator.adapters.users;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.test.quotegenerator.fragments.ProfilePhotoFragment;
import com.test.quotegenerator.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

public class UserProfilePhotoPageAdapter extends FragmentStatePagerAdapter {

    private List<ProfilePhotoFragment> fragments = new ArrayList<>();
    private List<UserProfile> items;

    public UserProfilePhotoPageAdapter(AppCompatActivity activity, List<UserProfile> items) {
        super(activity.getSupportFragmentManager());
        this.items = items;
        // getCount reads items, so the assignment must come before this loop; an empty list builds
        // no pages.
        for (int i = 0; i < getCount(); i++) {
            fragments.add(ProfilePhotoFragment.newInstance(items.get(i)));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public UserProfile getUserProfile(int pos) {
        return items.get(pos);
    }
}
