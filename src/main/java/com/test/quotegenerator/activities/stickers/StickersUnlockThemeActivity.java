/*
 * Lists the bonus themes that are still locked and hands the chosen one to
 * StickersUnlockChooseActivity. onCreate sets up the list and turns on the loading state; the data
 * is requested again on each onResume, so a theme unlocked on the next screen is gone from the
 * list on return. A selection stores the list and the item in StickersUnlockHolder before the next
 * screen starts.
 */
package com.test.quotegenerator.activities.stickers;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.adapters.BonusContentAdapter;
import com.test.quotegenerator.databinding.ActivityRecyclerViewBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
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

public class StickersUnlockThemeActivity extends BaseActivity {

    private ActivityRecyclerViewBinding binding;
    private RecyclerViewModel recyclerViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
        recyclerViewModel = new RecyclerViewModel();
        binding.setViewModel(recyclerViewModel);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setTitle(R.string.unlock_theme_title);

        binding.recyclerMenuItems.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerMenuItems.setHasFixedSize(true);
        binding.recyclerMenuItems.addItemDecoration(new MarginDecoration(0, 10, 0, 10));

        // Cleared only when requestBonusContent emits.
        recyclerViewModel.isDataLoading.set(true);

        AnalyticsHelper.sendEvent("StickersUnlockOpened");
    }

    @Override
    protected void onResume() {
        super.onResume();

        DataManager.requestBonusContent().subscribe(new Action1<List<MoodMenuItem>>() {
            @Override
            public void call(List<MoodMenuItem> items) {
                recyclerViewModel.isDataLoading.set(false);
                // A null result leaves the list without an adapter, with loading already turned
                // off.
                if (items != null) {
                    List<MoodMenuItem> moodMenuItems = new ArrayList<>();
                    for (MoodMenuItem item : items) {
                        // Keeps only items whose id PrefManager does not report as unlocked.
                        if (!PrefManager.instance().isIntentionUnlocked(item.getId())) {
                            moodMenuItems.add(item);
                        }
                    }
                    binding.recyclerMenuItems.setAdapter(new BonusContentAdapter(StickersUnlockThemeActivity.this, moodMenuItems, new MoodMenuItemViewModel.ItemSelectedListener() {
                        @Override
                        public void onItemSelected(MoodMenuItem item) {
                            AnalyticsHelper.sendEvent("Theme", "ThemeToUnlockChosen", item.getId());
                            // The unfiltered list is stored, so the next screen receives locked
                            // and unlocked items alike.
                            StickersUnlockHolder.getInstance().setItems(items, item);
                            startActivity(new Intent(StickersUnlockThemeActivity.this, StickersUnlockChooseActivity.class));
                        }
                    }));
                }
            }
        });
    }
}
