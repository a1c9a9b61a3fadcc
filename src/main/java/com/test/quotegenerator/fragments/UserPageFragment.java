/*
 * Shows one user's page, a profile picture loaded with Glide and the user's first name. The
 * profile travels as a Serializable argument and is read back in onCreateView, so a recreated page
 * shows the same user.
 */
package com.test.quotegenerator.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.FragmentUserPageBinding;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.utils.Utils;

public class UserPageFragment extends Fragment {
    private static final String USER_PROFILE = "user_profile";

    private UserProfile userProfile;

    public UserPageFragment()
    {}

    public static UserPageFragment newInstance(UserProfile userProfile)
    {
        UserPageFragment pageFragment = new UserPageFragment();
        Bundle args = new Bundle();
        args.putSerializable(USER_PROFILE, userProfile);
        pageFragment.setArguments(args);
        return pageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_page, container, false);
        // Read again on every view creation, and the cast expects the value that newInstance
        // stored under this key.
        userProfile = (UserProfile) getArguments().getSerializable(USER_PROFILE);

        FragmentUserPageBinding userPageBinding = DataBindingUtil.bind(view);
        // Glide.with(this) ties the request to this fragment's lifecycle, and the picture URL is
        // built from the profile's id by a Utils helper.
        Glide.with(this)
                .load(Utils.getFacebookProfilePictureUrl(userProfile.getFacebookId()))
                .centerCrop()
                .crossFade()
                .into(userPageBinding.ivProfilePicture);
        userPageBinding.tvUserName.setText(userProfile.getFacebookFirstName());
        return view;
    }
}
