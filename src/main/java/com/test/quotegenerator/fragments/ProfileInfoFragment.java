/*
 * Shows a user's profile page built from a UserProfile that is passed serialized in the arguments.
 * The name and three image paths are read from the profile's property map under fixed keys. The
 * images are loaded with Glide under a shared prefix from Utils. When a description prototype id
 * is present, the matching text is fetched from the core API and shown in a scrollable description
 * view.
 */
package com.test.quotegenerator.fragments;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.FragmentProfileInfoBinding;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.Utils;

import java.util.List;

public class ProfileInfoFragment extends Fragment {

    private static final String USER_PROFILE = "user_profile";

    private UserProfile userProfile;

    public static ProfileInfoFragment newInstance(UserProfile userProfile) {
        ProfileInfoFragment fragment = new ProfileInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(USER_PROFILE, userProfile);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_info, container, false);
        userProfile = (UserProfile) getArguments().getSerializable(USER_PROFILE);
        // Declared final so the API callback below can write the description through it.
        final FragmentProfileInfoBinding binding = DataBindingUtil.bind(view);

        // Property values are stored untyped and cast to what each view needs; a value of another
        // type fails the cast.
        binding.tvName.setText((CharSequence) userProfile.getProperties().get("FacebookFirstName"));

        String imageUrlLandscape = (String) userProfile.getProperties().get("UserLandscape");
        loadImage(imageUrlLandscape, binding.ivProfileLandscape);

        String imageUrlFlower = (String) userProfile.getProperties().get("UserFlower");
        loadImage(imageUrlFlower, binding.ivProfileFlower);

        String imageUrlAnimal = (String) userProfile.getProperties().get("UserAnimal");
        loadImage(imageUrlAnimal, binding.ivProfileAnimal);

        // The description request runs only when the profile has a prototype id; otherwise the
        // description stays as the layout defines it.
        if (userProfile.getProperties().get("UserDescriptionPrototypeId") != null) {
            ApiClient.getInstance().getCoreApiService()
                    .getTextByPrototypeId(AppConfiguration.getAppAreaId(), (String) userProfile.getProperties().get("UserDescriptionPrototypeId"))
                    .enqueue(new Callback<List<Quote>>(getActivity()) {
                        @Override
                        public void onDataLoaded(List<Quote> quotes) {
                            // Only the first returned quote is shown; a null or empty list leaves
                            // the description unchanged.
                            if (quotes != null && quotes.size() > 0) {
                                // Scrolling movement lets a long description scroll inside its
                                // TextView.
                                binding.tvDescription.setMovementMethod(new ScrollingMovementMethod());
                                binding.tvDescription.setText(quotes.get(0).getContent());
                            }
                        }
                    });
        }

        return view;
    }

    /**
     * Glide.with(this) ties each load to this fragment's lifecycle; the URL is the Utils prefix
     * followed by the stored path.
     */
    private void loadImage(String imageUrl, ImageView imageView) {
        Glide.with(this)
                .load(Utils.getImagePrefix() + imageUrl)
                .centerCrop()
                .crossFade()
                .into(imageView);
    }
}
