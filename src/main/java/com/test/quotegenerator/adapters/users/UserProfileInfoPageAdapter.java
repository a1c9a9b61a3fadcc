/*
 * Pages through user profiles in random order, one ProfileInfoFragment per profile, all built in
 * the constructor. The given list is shuffled in place before the fragments are made, so page i
 * and getUserProfile(i) refer to the same profile. For example, profiles A, B and C shuffled to C,
 * A, B put C on page 0, and getUserProfile(0) returns C.
 */
package com.test.quotegenerator.adapters.users;

import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.test.quotegenerator.fragments.ProfileInfoFragment;
import com.test.quotegenerator.model.UserProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserProfileInfoPageAdapter extends FragmentStatePagerAdapter {

    private List<ProfileInfoFragment> fragments = new ArrayList<>();
    private List<UserProfile> items;

    public UserProfileInfoPageAdapter(AppCompatActivity activity, List<UserProfile> items) {
        super(activity.getSupportFragmentManager());
        // The shuffle reorders the caller's list itself, and it must come before the loop so that
        // the fragments follow the shuffled order.
        Collections.shuffle(items);
        this.items = items;
        // getCount reads items, so the assignment above has to happen before this loop.
        for (int i = 0; i < getCount(); i++) {
            fragments.add(ProfileInfoFragment.newInstance(items.get(i)));
        }
    }

    /**
     * The pages that the system restored follow an earlier shuffle, so this adapter's own pages
     * are shown instead, in the order that getUserProfile follows.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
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
