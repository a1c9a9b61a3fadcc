/*
 * Lists daily suggestions loaded through DataManager in a single-column list with dividers.
 * onCreateView builds the view model, wires retry, starts a load at once and logs a reached event.
 * refresh sets the loading and failure flags. When the list arrives, it may put a suggestion taken
 * from the host activity's intent at the top, then installs a DailySuggestionAdapter.
 */
package com.test.quotegenerator.fragments.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.images.DailySuggestionAdapter;
import com.test.quotegenerator.databinding.FragmentRecyclerViewBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.RefreshListener;
import com.test.quotegenerator.model.DailySuggestion;
import com.test.quotegenerator.model.DailySuggestionItem;
import com.test.quotegenerator.network.DataManager;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;
import com.test.quotegenerator.widget.SimpleDividerItemDecoration;

import java.util.List;

import rx.functions.Action1;

public class DailySuggestionsFragment extends RefreshableFragment {

    private FragmentRecyclerViewBinding binding;
    private RecyclerViewModel recyclerViewModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        recyclerViewModel = new RecyclerViewModel();

        binding = DataBindingUtil.bind(view);
        binding.setViewModel(recyclerViewModel);

        binding.recyclerMenuItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerMenuItems.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        binding.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(null);
            }
        });

        refresh(null);
        // Sent on every view creation, not only the first.
        AnalyticsHelper.sendEvent("DailyIdeasReached");

        return view;
    }

    @Override
    public void refresh(final RefreshListener refreshListener) {
        // Ignores calls made before onCreateView has created the view model.
        if (recyclerViewModel == null) {
            return;
        }

        recyclerViewModel.isDataLoading.set(true);
        recyclerViewModel.isLoadFailed.set(false);

        DataManager.requestDailySuggestions(getActivity())
                .subscribe(new Action1<List<DailySuggestionItem>>() {
                    @Override
                    public void call(List<DailySuggestionItem> dailySuggestionItems) {
                        // If the fragment was detached, the callback returns before reading the
                        // activity's intent, and the loading flag stays set.
                        if (getActivity() == null) {
                            return;
                        }

                        // A text passed in the launching intent is shown first
                        Intent intent = getActivity().getIntent();
                        // Both a textId extra and a non-null list are needed. The content comes
                        // from the textContent extra, which may be null, and the image name is a
                        // fixed string.
                        String textId = intent.getStringExtra("textId");
                        if (textId != null && dailySuggestionItems != null) {
                            DailySuggestion dailySuggestion = new DailySuggestion();
                            dailySuggestion.setTextId(textId);
                            dailySuggestion.setContent(getActivity().getIntent().getStringExtra("textContent"));
                            dailySuggestion.setImageName("shutterstock_143114956.jpg");
                            // Inserting at index 0 requires the delivered list to be mutable. The
                            // intent is read again on each refresh, so every refresh with a textId
                            // puts this item first again.
                            dailySuggestionItems.add(0, new DailySuggestionItem(dailySuggestion));
                        }

                        recyclerViewModel.isDataLoading.set(false);

                        if (refreshListener != null) {
                            refreshListener.onRefreshed();
                        }

                        // A null list shows the daily-ideas error text. The adapter's third
                        // argument is true here, while the recipient list passes false.
                        if (dailySuggestionItems != null) {
                            DailySuggestionAdapter dailySuggestionAdapter =
                                    new DailySuggestionAdapter(DailySuggestionsFragment.this, dailySuggestionItems, true);
                            binding.recyclerMenuItems.setAdapter(dailySuggestionAdapter);
                        } else {
                            recyclerViewModel.errorText.set(getString(R.string.error_loading_daily_ideas));
                            recyclerViewModel.isLoadFailed.set(true);
                        }
                    }
                });
    }
}
