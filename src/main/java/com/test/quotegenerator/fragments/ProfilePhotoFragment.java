/*
 * Shows a user's profile picture. The UserProfile arrives serialized in the arguments, and the
 * picture URL is built by Utils from the profile's id, then loaded with Glide into the bound image
 * view.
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
import com.test.quotegenerator.databinding.FragmentProfilePhotoBinding;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.utils.Utils;

public class ProfilePhotoFragment extends Fragment {

    private static final String USER_PROFILE = "user_profile";

    private UserProfile userProfile;

    public static ProfilePhotoFragment newInstance(UserProfile userProfile) {
        ProfilePhotoFragment fragment = new ProfilePhotoFragment();
        Bundle args = new Bundle();
        args.putSerializable(USER_PROFILE, userProfile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_photo, container, false);
        // The profile is read from the arguments each time the view is created, so it is available
        // after recreation.
        userProfile = (UserProfile) getArguments().getSerializable(USER_PROFILE);
        FragmentProfilePhotoBinding binding = DataBindingUtil.bind(view);

        Glide
                .with(binding.ivImage.getContext())
                .load(Utils.getFacebookProfilePictureUrl(userProfile.getFacebookId()))
                .crossFade()
                .into(binding.ivImage);

        return view;
    }
}
