/*
 * Shows a vertical list of GIF previews taken from AppConfiguration.getImagePreviews, with a
 * margin decoration between items. The list is built once in onCreateView. Refresh is disabled and
 * only reports completion.
 */
package com.test.quotegenerator.fragments.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.GifPreviewsAdapter;
import com.test.quotegenerator.databinding.FragmentRecyclerViewBinding;
import com.test.quotegenerator.listeners.RefreshListener;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;
import com.test.quotegenerator.widget.MarginDecoration;

public class GifAnimationFragment extends RefreshableFragment {

    FragmentRecyclerViewBinding binding;
    RecyclerViewModel recyclerViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        binding = DataBindingUtil.bind(view);
        recyclerViewModel = new RecyclerViewModel();
        // The view model is kept in a field, but nothing in this fragment changes its state.
        binding.setViewModel(recyclerViewModel);
        binding.recyclerMenuItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerMenuItems.setHasFixedSize(true);
        binding.recyclerMenuItems.addItemDecoration(new MarginDecoration(0, 10, 0, 10));
        // The previews are read once; a refresh does not reload them.
        binding.recyclerMenuItems.setAdapter(new GifPreviewsAdapter(getActivity(), AppConfiguration.getImagePreviews()));

        return view;
    }

    @Override
    public void refresh(RefreshListener refreshListener) {
        // There is nothing to reload, so the listener is told at once.
        refreshListener.onRefreshed();
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }
}
