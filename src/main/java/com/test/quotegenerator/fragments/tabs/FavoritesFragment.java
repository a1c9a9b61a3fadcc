/*
 * Shows the favorite images in a two-column grid and passes taps on them to the listener given to
 * newInstance. The list is read from GhostAnalytics once, when the view is created.
 */
package com.test.quotegenerator.fragments.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.images.ImagesAdapter;
import com.test.quotegenerator.databinding.FragmentRecyclerViewBinding;
import com.test.quotegenerator.ghostanalytics.GhostAnalytics;
import com.test.quotegenerator.listeners.ImageSelectedListener;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;

public class FavoritesFragment extends Fragment {

    private ImageSelectedListener imageSelectedListener;

    /**
     * The listener is held only in a field, not in the arguments Bundle, so this factory is the
     * only place that sets it.
     */
    public static FavoritesFragment newInstance(ImageSelectedListener imageSelectedListener) {
        FavoritesFragment fragment = new FavoritesFragment();
        fragment.imageSelectedListener = imageSelectedListener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        FragmentRecyclerViewBinding binding = DataBindingUtil.bind(view);
        binding.setViewModel(new RecyclerViewModel());
        binding.recyclerMenuItems.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.recyclerMenuItems.setHasFixedSize(true);
        // The adapter receives the favorite image list as it is at view creation, together with
        // the stored listener.
        binding.recyclerMenuItems.setAdapter(new ImagesAdapter(getActivity(), GhostAnalytics.instance().getFavoriteImages(), imageSelectedListener));
        return view;
    }
}
