/*
 * Lists trending GIFs in two chained requests. The config service returns trending IDs, which are
 * joined with commas and passed to the GIF service to fetch the GIFs. Both calls share
 * recyclerViewModel.isDataLoading. showGifs either shuffles and displays the result or sets the
 * error text and the failure flag, and the retry button starts a fresh load. refresh reports
 * completion right away and then reloads.
 */
package com.test.quotegenerator.fragments.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.GifAdapter;
import com.test.quotegenerator.databinding.FragmentRecyclerViewBinding;
import com.test.quotegenerator.listeners.RefreshListener;
import com.test.quotegenerator.model.GifIdsResponse;
import com.test.quotegenerator.model.GifResponse;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;
import com.test.quotegenerator.widget.SimpleDividerItemDecoration;

import java.util.Collections;

public class TrendingGifsFragment extends RefreshableFragment {

    /**
     * Bound to the layout; it holds the loading state, the failure flag and the error text.
     */
    private RecyclerViewModel recyclerViewModel;
    private FragmentRecyclerViewBinding binding;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);

        recyclerViewModel = new RecyclerViewModel();

        binding = DataBindingUtil.bind(view);
        binding.setViewModel(recyclerViewModel);
        binding.recyclerMenuItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerMenuItems.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        binding.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTrendingGifs();
            }
        });

        loadTrendingGifs();
        return view;
    }

    private void loadTrendingGifs() {

        // Cleared at the start of every attempt, so a retry hides the previous error while it
        // loads.
        recyclerViewModel.isLoadFailed.set(false);

        ApiClient.getInstance().getConfigService().getTrendingGifIds()
                .enqueue(new Callback<GifIdsResponse>(getActivity(), recyclerViewModel.isDataLoading) {
                    @Override
                    public void onDataLoaded(@Nullable GifIdsResponse response) {
                        // A null ID response shows the error like a null GIF response.
                        if (response == null) {
                            showGifs(null);
                            return;
                        }

                        StringBuilder ids = new StringBuilder();

                        // The separator is empty only for the first ID, so ["a","b","c"] becomes
                        // "a,b,c". An empty list yields "", which is still sent.
                        String separator = "";
                        for (String id : response.getAll()) {
                            ids.append(separator + id);
                            separator = ",";
                        }

                        // The second request starts only after the IDs arrive, and a null GIF
                        // reply also ends in the error state through showGifs.
                        ApiClient.getInstance()
                                .giffyService
                                .getGifByIds(ids.toString())
                                .enqueue(new Callback<GifResponse>(TrendingGifsFragment.this.getActivity(), recyclerViewModel.isDataLoading) {
                                    @Override
                                    public void onDataLoaded(@Nullable GifResponse response) {
                                        showGifs(response);
                                    }
                                });
                    }
                });
    }

    private void showGifs(GifResponse gifResponse) {
        // The fragment may be detached by the time a reply arrives; getString and the adapter need
        // the activity.
        if (getActivity() == null) {
            return;
        }

        if (gifResponse != null) {
            // Shuffles the reply's own list, so the order changes on every load.
            Collections.shuffle(gifResponse.getData());
            GifAdapter adapter = new GifAdapter(getActivity(), gifResponse.getData());
            binding.recyclerMenuItems.setAdapter(adapter);
        } else {
            recyclerViewModel.errorText.set(getString(R.string.network_error));
            recyclerViewModel.isLoadFailed.set(true);
        }
    }

    @Override
    public void refresh(RefreshListener listener) {
        // The listener may be null, and completion is reported before the new load has finished.
        if (listener != null) {
            listener.onRefreshed();
        }

        loadTrendingGifs();
    }
}
