/*
 * Shows the sticker mood menu as a three-column grid loaded through DataManager, and opens an
 * image screen for the tapped item. onCreateView builds the view model and the grid, wires the
 * retry button and the end-of-list ad trigger, then calls refresh. refresh sets the view model's
 * loading and failure flags, and installs a new IntentionGridAdapter when the list arrives. Taps
 * reach itemSelectedListener through that adapter, which turns the item's theme and intention into
 * intent extras.
 */
package com.test.quotegenerator.fragments.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.stickers.StickersImagesActivity;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;
import com.test.quotegenerator.adapters.texts.IntentionGridAdapter;
import com.test.quotegenerator.databinding.FragmentRecyclerViewBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.MoodMenuItemSelectedListener;
import com.test.quotegenerator.listeners.RefreshListener;
import com.test.quotegenerator.model.MoodMenuItem;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.network.DataManager;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;
import com.test.quotegenerator.widget.MarginDecoration;

import java.util.List;

import rx.functions.Action1;

public class CategoriesFragment extends RefreshableFragment {

    private FragmentRecyclerViewBinding binding;
    private RecyclerViewModel recyclerViewModel;

    /**
     * Builds the StickersImagesActivity intent from the tapped item. When an item has both a theme
     * and an intention, the intention's search keyword is written second and replaces the theme's,
     * and the selected analytics id ends up as the intention id.
     */
    private MoodMenuItemSelectedListener itemSelectedListener = new MoodMenuItemSelectedListener() {
        @Override
        public void onMoodMenuItemSelected(MoodMenuItem moodMenuItem) {
            AnalyticsHelper.sendOneTimeEvent("FirstMoodItemOrSelectTab");
            AnalyticsHelper.sendOneTimeEvent("FirstMoodItemPressed");

            Intent intent = new Intent(getActivity(), StickersImagesActivity.class);

            // The image path serves both as the analytics id for themes and as the image_path
            // extra.
            String componentId = moodMenuItem.getImagePath();
            if (moodMenuItem.getTheme() != null) {
                intent.putExtra("search_keyword", moodMenuItem.getTheme().getSearchKeyword());
                AnalyticsHelper.setSelectedIntentionId(componentId);
                AnalyticsHelper.sendEvent("Theme", "MoodTheme", componentId);
            }

            if (moodMenuItem.getIntention() != null) {
                Intention intention = moodMenuItem.getIntention();
                // Counts this choice per intention id in stored preferences before the screen is
                // launched.
                PrefManager.instance().increaseChooseIntentionCount(intention.getIntentionId());
                intent.putExtra("search_keyword", intention.getSearchKeyword());
                intent.putExtra("intention_id", intention.getIntentionId());
                AnalyticsHelper.setSelectedIntentionId(intention.getIntentionId());
                AnalyticsHelper.sendEvent("Intention", "MoodIntention", intention.getIntentionId());
            }

            intent.putExtra("title", moodMenuItem.getLabel());
            intent.putExtra("image_path", componentId);

            startActivity(intent);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        binding = DataBindingUtil.bind(view);

        recyclerViewModel = new RecyclerViewModel();
        binding.setViewModel(recyclerViewModel);

        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        binding.recyclerMenuItems.setLayoutManager(layoutManager);
        binding.recyclerMenuItems.setHasFixedSize(true);
        binding.recyclerMenuItems.addItemDecoration(new MarginDecoration(10));

        binding.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(null);
            }
        });

        binding.recyclerMenuItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int pastVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Show ads once the end of the list is reached
                if ((visibleItemCount + pastVisibleItem) >= totalItemCount) {
                    // The cast requires the host activity to be StickersMainActivity; any other
                    // host throws ClassCastException here.
                    StickersMainActivity activity = (StickersMainActivity) getActivity();
                    activity.displayAds("Scroll", AppConfiguration.getAdvertPlacements().getCategoriesScroll());
                }
            }
        });

        refresh(null);

        return view;
    }

    @Override
    public void refresh(final RefreshListener refreshListener) {
        // Ignores calls made before onCreateView has created the view model.
        if (recyclerViewModel == null) {
            return;
        }

        // Resetting the failure flag lets a retry hide the previous error while the new load runs.
        recyclerViewModel.isDataLoading.set(true);
        recyclerViewModel.isLoadFailed.set(false);

        DataManager.requestStickersMenuItems()
            .subscribe(new Action1<List<MoodMenuItem>>() {
                @Override
                public void call(List<MoodMenuItem> moodMenuItems) {
                    // If the fragment was detached before the response arrived, the callback
                    // returns without touching the view. The loading flag stays set and the
                    // listener is not notified.
                    if (getActivity() == null) {
                        return;
                    }

                    recyclerViewModel.isDataLoading.set(false);

                    if (refreshListener != null) {
                        refreshListener.onRefreshed();
                    }

                    // A null list is treated as a network error. An empty list still gets an
                    // adapter and shows an empty grid rather than the error.
                    if (moodMenuItems != null) {
                        IntentionGridAdapter intentionAdapter = new IntentionGridAdapter(moodMenuItems, itemSelectedListener);
                        binding.recyclerMenuItems.setAdapter(intentionAdapter);
                    } else {
                        recyclerViewModel.errorText.set(getString(R.string.network_error));
                        recyclerViewModel.isLoadFailed.set(true);
                    }
                }
            });
    }
}
