/*
 * Loads the image names for one path from the picture service, shuffles them, turns them into full
 * URLs and shows them in a two-column grid. A tap passes the tapped image, together with this
 * fragment's own path, to the listener. refresh runs on view creation, from the retry button and
 * from the owning screen. A null result sets an error text and isLoadFailed for the bound layout.
 * refresh uses recyclerViewModel, binding and imagePath, all set in onCreateView, so it must not
 * run before the view exists.
 */
package com.test.quotegenerator.fragments.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.images.ImagesAdapter;
import com.test.quotegenerator.databinding.FragmentRecyclerViewBinding;
import com.test.quotegenerator.listeners.ImageSelectedListener;
import com.test.quotegenerator.listeners.RefreshListener;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PickImageFragment extends RefreshableFragment {

    private static final String IMAGE_PATH = "image_path";

    /**
     * Read from the arguments in onCreateView. It is also the path reported with every selection.
     */
    private String imagePath;
    private ImageSelectedListener imageSelectedListener;
    private RecyclerViewModel recyclerViewModel;
    private FragmentRecyclerViewBinding binding;

    /**
     * The path goes into the arguments. The listener stays in a field; for a fragment that the
     * system recreated, the pager sets it again through setImageSelectedListener.
     */
    public static PickImageFragment newInstance(String imagePath, ImageSelectedListener imageSelectedListener) {
        PickImageFragment fragment = new PickImageFragment();
        Bundle args = new Bundle();
        args.putString(IMAGE_PATH, imagePath);
        fragment.setArguments(args);
        fragment.imageSelectedListener = imageSelectedListener;
        return fragment;
    }

    public void setImageSelectedListener(ImageSelectedListener imageSelectedListener) {
        this.imageSelectedListener = imageSelectedListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        // getArguments is only set by newInstance, so the fragment must be created through it.
        imagePath = getArguments().getString(IMAGE_PATH);
        recyclerViewModel = new RecyclerViewModel();
        binding = DataBindingUtil.bind(view);
        binding.setViewModel(recyclerViewModel);
        binding.recyclerMenuItems.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.recyclerMenuItems.setHasFixedSize(true);

        binding.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(null);
            }
        });

        // The first load runs with no listener, so only the grid and the view model react to it.
        refresh(null);

        return view;
    }

    @Override
    public void refresh(final RefreshListener refreshListener) {
        // The failure flag is cleared before each request so that a retry hides the previous
        // error.
        recyclerViewModel.isLoadFailed.set(false);
        ApiClient.getInstance().getPictureService().getPicturesByPath(imagePath).enqueue(new Callback<List<String>>(getActivity(), recyclerViewModel.isDataLoading) {
            @Override
            public void onDataLoaded(List<String> content) {
                // A response that arrives after detachment is ignored, including the listener
                // notification.
                if (PickImageFragment.this.getActivity() == null) {
                    return;
                }
                // The listener is told before the result is checked, so it hears about both
                // success and failure. It is null on internal calls.
                if (refreshListener != null) {
                    refreshListener.onRefreshed();
                }
                if (content != null) {
                    // The returned list is shuffled in place, so the order differs from one load
                    // to the next.
                    Collections.shuffle(content);
                    List<String> images = new ArrayList<>();
                    for (String imageName : content) {
                        // Each name is appended to a fixed URL prefix to form the address the
                        // adapter loads.
                        images.add("http://images.example/" + imageName);
                    }
                    ImagesAdapter imagesAdapter = new ImagesAdapter(PickImageFragment.this.getActivity(), images);
                    imagesAdapter.setImageSelectedListener(new ImageSelectedListener() {
                        // The adapter's own image name is dropped and replaced by this fragment's
                        // path. The field is read at tap time, so a listener set later through the
                        // setter is the one used.
                        @Override
                        public void onImageSelected(String imagePath, String imageName) {
                            imageSelectedListener.onImageSelected(imagePath, PickImageFragment.this.imagePath);
                        }
                    });
                    // Each successful load replaces the previous adapter with a new one.
                    binding.recyclerMenuItems.setAdapter(imagesAdapter);
                } else {
                    // A null list is reported as a network error through the view model.
                    recyclerViewModel.errorText.set(getString(R.string.network_error));
                    recyclerViewModel.isLoadFailed.set(true);
                }
            }
        });
    }

}
