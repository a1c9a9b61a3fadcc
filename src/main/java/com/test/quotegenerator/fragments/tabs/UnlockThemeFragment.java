/*
 * Shows the bonus themes the user has not yet unlocked and passes the chosen one on to the sticker
 * unlock screen. onCreateView wires the shared recycler layout to a RecyclerViewModel. That
 * model's isDataLoading, isLoadFailed and errorText fields drive the loading and error state, and
 * the retry button calls refresh. onResume also calls refresh, which requests the bonus content,
 * drops themes PrefManager reports as unlocked and installs a new BonusContentAdapter. Tapping a
 * theme stores the full list and the selection in StickersUnlockHolder, then starts
 * StickersUnlockChooseActivity.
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
import com.test.quotegenerator.activities.stickers.StickersUnlockChooseActivity;
import com.test.quotegenerator.adapters.BonusContentAdapter;
import com.test.quotegenerator.databinding.FragmentRecyclerViewBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.RefreshListener;
import com.test.quotegenerator.model.MoodMenuItem;
import com.test.quotegenerator.network.DataManager;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.StickersUnlockHolder;
import com.test.quotegenerator.viewmodel.MoodMenuItemViewModel;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;
import com.test.quotegenerator.widget.MarginDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class UnlockThemeFragment extends RefreshableFragment {

    private FragmentRecyclerViewBinding binding;
    private RecyclerViewModel recyclerViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recycler_view, container, false);

        // binding and recyclerViewModel are set here and read by refresh, so refresh depends on
        // this method having run first, which the onResume call respects.
        binding = DataBindingUtil.bind(rootView);
        recyclerViewModel = new RecyclerViewModel();
        binding.setViewModel(recyclerViewModel);

        binding.recyclerMenuItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerMenuItems.setHasFixedSize(true);
        binding.recyclerMenuItems.addItemDecoration(new MarginDecoration(
                0,
                10,
                0,
                10
        ));

        binding.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(null);
            }
        });

        AnalyticsHelper.sendEvent("StickersUnlockOpened");

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Loading here rather than in onCreateView rebuilds the list on every return to the
        // fragment, so a theme unlocked in the meantime drops out of the list.
        refresh(null);
    }


    @Override
    public void refresh(final RefreshListener refreshListener) {
        // Both flags are reset before the request, so a retry after a failure clears the error
        // state while the new load runs.
        recyclerViewModel.isDataLoading.set(true);
        recyclerViewModel.isLoadFailed.set(false);

        DataManager.requestBonusContent().subscribe(new Action1<List<MoodMenuItem>>() {
            @Override
            public void call(final List<MoodMenuItem> moodMenuItems) {
                // The response can arrive after the fragment has left its activity; getString and
                // the adapter both need an attached activity, so the result is dropped then.
                if (getActivity() == null) return;

                recyclerViewModel.isDataLoading.set(false);

                // The listener is told before the null check, so a caller's refresh indicator is
                // released on failure as well as on success.
                if (refreshListener != null) {
                    refreshListener.onRefreshed();
                }

                // A null list is the failure signal; the network error text is shown instead of a
                // list, while an empty list just gives an empty screen.
                if (moodMenuItems == null) {
                    recyclerViewModel.errorText.set(getString(R.string.network_error));
                    recyclerViewModel.isLoadFailed.set(true);
                    return;
                }

                // clear unlocked intentions

                List<MoodMenuItem> intentions = new ArrayList<>();

                // Example: five themes of which two are unlocked leave three rows in the adapter.
                for (MoodMenuItem moodMenuItem : moodMenuItems) {
                    if (!PrefManager.instance().isIntentionUnlocked(moodMenuItem.getId())) {
                        intentions.add(moodMenuItem);
                    }
                }

                binding.recyclerMenuItems.setAdapter(new BonusContentAdapter(
                        getActivity(),
                        intentions,
                        new MoodMenuItemViewModel.ItemSelectedListener() {
                            @Override
                            public void onItemSelected(MoodMenuItem selectedItem) {
                                AnalyticsHelper.sendEvent(
                                        "ThemeToUnlockChosen",
                                        selectedItem.getId()
                                );

                                // The holder receives the unfiltered moodMenuItems, not
                                // intentions, so in the example above it gets all five themes
                                // along with the chosen one.
                                StickersUnlockHolder.getInstance().setItems(moodMenuItems, selectedItem);

                                startActivity(new Intent(getActivity(), StickersUnlockChooseActivity.class));
                            }
                        }
                ));
            }
        });
    }
}
