/*
 * Lists the text-message intentions fetched from the core API and opens PopularContentActivity in
 * text mode for the one the user taps. onCreateView builds the shared recycler layout with a
 * divider decoration, binds a RecyclerViewModel and starts the first load directly. The retry
 * button and any RefreshListener caller reuse refresh. refresh enqueues the intentions request
 * with a Callback that receives the activity and the isDataLoading field. It then wraps each
 * Intention in a MoodMenuItem and replaces the adapter, or sets the error fields when no data
 * arrives.
 */
package com.test.quotegenerator.fragments.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.PopularContentActivity;
import com.test.quotegenerator.adapters.IntentionsAdapter;
import com.test.quotegenerator.databinding.FragmentRecyclerViewBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.MoodMenuItemSelectedListener;
import com.test.quotegenerator.listeners.RefreshListener;
import com.test.quotegenerator.model.MoodMenuItem;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;
import com.test.quotegenerator.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class UsefulMessagesFragment extends RefreshableFragment {

    private FragmentRecyclerViewBinding binding;
    private RecyclerViewModel recyclerViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_recycler_view,
                container, false);

        // The view model is created before refresh runs at the end of this method, because refresh
        // reads its fields.
        recyclerViewModel = new RecyclerViewModel();
        binding = DataBindingUtil.bind(rootView);
        binding.setViewModel(recyclerViewModel);

        binding.recyclerMenuItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerMenuItems.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        binding.recyclerMenuItems.setHasFixedSize(true);

        binding.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh(null);
            }
        });

        // Loading here rather than in onResume means the list is fetched when the view is created,
        // and afterwards only on retry or an outside refresh call.
        refresh(null);

        return rootView;
    }

    @Override
    public void refresh(final RefreshListener refreshListener) {
        // Only the failure flag is reset in this method; isDataLoading is handed to the Callback
        // below instead of being set here.
        recyclerViewModel.isLoadFailed.set(false);

        ApiClient.getInstance()
                .getCoreApiService()
                .getIntentions("TextMessages")
                .enqueue(new Callback<List<Intention>>(getActivity(), recyclerViewModel.isDataLoading) {
                    @Override
                    public void onDataLoaded(List<Intention> data) {
                        // Skips the result when the fragment is no longer attached, because
                        // getString and the intent built on tap both need the activity.
                        if (getActivity() == null) return;

                        // Called before the null check, so a pull-to-refresh indicator stops
                        // whether or not data came back.
                        if (refreshListener != null) {
                            refreshListener.onRefreshed();
                        }

                        if (data == null) {
                            recyclerViewModel.errorText.set(getString(R.string.network_error));
                            recyclerViewModel.isLoadFailed.set(true);
                            return;
                        }

                        // One MoodMenuItem per Intention, in the order received; an empty response
                        // gives an empty list rather than the error state.
                        List<MoodMenuItem> intentions = new ArrayList<>();
                        for (Intention intention : data) {
                            intentions.add(new MoodMenuItem(intention));
                        }

                        IntentionsAdapter adapter = new IntentionsAdapter(
                                intentions,
                                new MoodMenuItemSelectedListener() {
                                    @Override
                                    public void onMoodMenuItemSelected(MoodMenuItem moodMenuItem) {

                                        // The event is logged before the activity starts, with the
                                        // id read from the Intention wrapped in the tapped item.
                                        AnalyticsHelper.sendEvent("Intention",
                                                "SelectIntention",
                                                moodMenuItem.getIntention().getIntentionId()
                                        );

                                        Intent intent = new Intent(getActivity(),
                                                PopularContentActivity.class);
                                        intent.putExtra("text_mode", true);
                                        // Putting the Intention object itself into the intent as
                                        // an extra requires it to be Serializable or Parcelable.
                                        intent.putExtra("preselectedIntention", moodMenuItem.getIntention());
                                        startActivity(intent);
                                    }
                                });
                        // Each refresh installs a new adapter instead of updating the existing
                        // one.
                        binding.recyclerMenuItems.setAdapter(adapter);
                    }
                });
    }
}
