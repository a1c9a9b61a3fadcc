/*
 * Lists daily suggestions for one recipient, fetched straight from the suggestions service rather
 * than through DataManager. newInstance stores the recipient as a serializable argument, and
 * onCreateView reads it back, builds the list and starts a load at once. refresh enqueues a call
 * keyed by the recipient id and the device id, and the result is passed through
 * DataManager.getSublist before display.
 */
package com.test.quotegenerator.fragments.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.images.DailySuggestionAdapter;
import com.test.quotegenerator.databinding.FragmentRecyclerViewBinding;
import com.test.quotegenerator.listeners.RefreshListener;
import com.test.quotegenerator.model.DailySuggestion;
import com.test.quotegenerator.model.recipients.Recipient;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.network.DataManager;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;
import com.test.quotegenerator.widget.SimpleDividerItemDecoration;

import java.util.List;

public class DailySuggestionsRecipientFragment extends RefreshableFragment {

    private static final String RECIPIENT = "recipient";

    private FragmentRecyclerViewBinding binding;
    private RecyclerViewModel recyclerViewModel;

    private Recipient recipient;

    /**
     * Create this fragment through newInstance. onCreateView calls getArguments() without a null
     * check, so a fragment built with the bare constructor throws there.
     */
    public static DailySuggestionsRecipientFragment newInstance(Recipient recipient) {
        DailySuggestionsRecipientFragment f = new DailySuggestionsRecipientFragment();
        Bundle args = new Bundle();
        args.putSerializable(RECIPIENT, recipient);
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        // The recipient is read on each view creation, so a recreated fragment gets it back from
        // its arguments.
        recipient = (Recipient) getArguments().getSerializable(RECIPIENT);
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

        return view;
    }

    @Override
    public void refresh(final RefreshListener refreshListener) {
        // Must not run before onCreateView, because recyclerViewModel and recipient are used
        // without null checks. Unlike the other tabs, refresh does not set the loading flag
        // itself. It passes isDataLoading to the Callback along with the activity.
        recyclerViewModel.isLoadFailed.set(false);
        ApiClient.getInstance().getSuggestionsService()
                .getDailySuggestions(recipient.getId(), AppConfiguration.getDeviceId())
                .enqueue(new Callback<List<DailySuggestion>>(getActivity(), recyclerViewModel.isDataLoading) {
                    @Override
                    public void onDataLoaded(List<DailySuggestion> data) {
                        // A detached fragment drops the result, and the listener is not notified.
                        if (getActivity() == null) {
                            return;
                        }

                        recyclerViewModel.isDataLoading.set(false);

                        if (refreshListener != null) {
                            refreshListener.onRefreshed();
                        }

                        // A null result shows the daily-ideas error text. Otherwise the adapter
                        // gets the list from getSublist and false as its third argument.
                        if (data != null) {
                            DailySuggestionAdapter dailySuggestionAdapter =
                                    new DailySuggestionAdapter(DailySuggestionsRecipientFragment.this,
                                                               DataManager.getSublist(data),
                                            false);
                            binding.recyclerMenuItems.setAdapter(dailySuggestionAdapter);
                        } else {
                            recyclerViewModel.errorText.set(getString(R.string.error_loading_daily_ideas));
                            recyclerViewModel.isLoadFailed.set(true);
                        }
                    }
                });
    }
}
