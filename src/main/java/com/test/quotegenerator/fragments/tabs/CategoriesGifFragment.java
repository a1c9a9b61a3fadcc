/*
 * Shows GIF categories in a three-column grid built from the bundled gif_themes.json asset, with
 * no network request. onCreateView parses the asset with Gson, maps each theme to a MoodMenuItem
 * and installs the adapter directly. Tapping an item logs an event and opens GifsListActivity with
 * the item's label and image path. Refresh is disabled and only reports completion, because there
 * is nothing to reload.
 */
package com.test.quotegenerator.fragments.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.GifsListActivity;
import com.test.quotegenerator.adapters.texts.IntentionGridAdapter;
import com.test.quotegenerator.databinding.FragmentRecyclerViewBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.MoodMenuItemSelectedListener;
import com.test.quotegenerator.listeners.RefreshListener;
import com.test.quotegenerator.model.MoodMenuItem;
import com.test.quotegenerator.model.ThemeResponse2;
import com.test.quotegenerator.utils.AssetsManager;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;
import com.test.quotegenerator.widget.MarginDecoration;

import java.util.ArrayList;
import java.util.List;

public class CategoriesGifFragment extends RefreshableFragment {

    private FragmentRecyclerViewBinding binding;
    private RecyclerViewModel recyclerViewModel;

    private MoodMenuItemSelectedListener itemSelectedListener = new MoodMenuItemSelectedListener() {
        @Override
        public void onMoodMenuItemSelected(MoodMenuItem moodMenuItem) {
            // The item id is the analytics value. GifsListActivity.start receives null as its
            // second argument, followed by the item's label and image path.
            AnalyticsHelper.sendEvent("GifCategoriesPreviewOpen", moodMenuItem.getId());
            GifsListActivity.start(getActivity(), null, moodMenuItem.getLabel(), moodMenuItem.getImagePath());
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

        // Gif categories come from a bundled asset file
        ThemeResponse2 themeResponse = new Gson().fromJson(AssetsManager.getStringFromAssetFile(getContext(), "gif_themes.json"), ThemeResponse2.class);
        List<MoodMenuItem> moodMenuItems = new ArrayList<>();
        for (ThemeResponse2.Theme t : themeResponse.getThemes()) {
            // Each theme's default image, localized label and path are passed to the MoodMenuItem
            // constructor in that order.
            moodMenuItems.add(new MoodMenuItem(t.getDefaultImage(), t.getLocalizedLabel(), t.getPath()));
        }

        IntentionGridAdapter intentionAdapter = new IntentionGridAdapter(moodMenuItems, itemSelectedListener);
        binding.recyclerMenuItems.setAdapter(intentionAdapter);

        // Retry calls refresh with null, and refresh here loads nothing, so the button leaves the
        // grid as it is.
        binding.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(null);
            }
        });
        return view;
    }

    @Override
    public void refresh(final RefreshListener refreshListener) {
        // Nothing is reloaded. Completing at once means a caller waiting on onRefreshed is not
        // left waiting.
        if (refreshListener != null) {
            refreshListener.onRefreshed();
        }
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }
}
