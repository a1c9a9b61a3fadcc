/*
 * Displays one image in a pager page. The image key travels in fragment arguments, so it is
 * restored when the fragment is recreated. onCreateView reads the key, binds the layout and starts
 * a Glide load of the URI that AssetsManager resolves. The request listener hides the progress bar
 * on either outcome, and on failure it also shows an error text and a snackbar.
 */
package com.test.quotegenerator.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.FragmentPictureBinding;
import com.test.quotegenerator.utils.AssetsManager;
import com.test.quotegenerator.utils.UtilsUI;

public class PicturePageFragment extends Fragment {

    private static final String IMAGE_URI = "image_uri";

    private FragmentPictureBinding binding;
    private String imageUri;
    private Context context;

    public static PicturePageFragment newInstance(String imageUri) {
        PicturePageFragment f = new PicturePageFragment();
        Bundle args = new Bundle();
        args.putString(IMAGE_URI, imageUri);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picture, container, false);
        imageUri = getArguments().getString(IMAGE_URI);
        binding = DataBindingUtil.bind(view);
        // Glide is given the application context, so this request follows the app's lifecycle
        // rather than this fragment's.
        context = getContext().getApplicationContext();
        loadImage();
        return view;
    }

    private void loadImage() {
        Glide
                .with(context)
                .load(AssetsManager.getImageUri(context, imageUri))
                .crossFade()
                .listener(new RequestListener<Uri, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, Uri model, Target<GlideDrawable> target, boolean isFirstResource) {
                        binding.pbImageLoading.setVisibility(View.GONE);
                        binding.tvErrorMessage.setVisibility(View.VISIBLE);
                        // The snackbar is skipped when no activity is attached, while the
                        // binding's views are still updated.
                        if (getActivity() != null) {
                            UtilsUI.showErrorInSnackBar(getActivity(), getString(R.string.network_error));
                        }
                        // Returning false leaves Glide to apply its own failure handling to the
                        // target as well.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, Uri model, Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        binding.pbImageLoading.setVisibility(View.GONE);
                        binding.tvErrorMessage.setVisibility(View.GONE);
                        // Returning false lets Glide still set the loaded drawable on ivImage.
                        return false;
                    }
                })
                .into(binding.ivImage);
    }
}
