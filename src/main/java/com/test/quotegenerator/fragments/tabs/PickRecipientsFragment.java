/*
 * Shows the recipients from AppConfiguration in a two-column grid after filtering them and sorting
 * them by popularity and importance. Choosing one stores it as the current recipient and asks
 * PickHelper for an intention for that recipient's relation type tag. The emitted intention then
 * opens PopularContentActivity in text mode with the intention preselected. The list is built once
 * in onCreateView, and refresh only reports completion.
 */
package com.test.quotegenerator.fragments.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.PopularContentActivity;
import com.test.quotegenerator.activities.pick.PickHelper;
import com.test.quotegenerator.adapters.MoodMenuAdapter;
import com.test.quotegenerator.databinding.FragmentRecyclerViewBinding;
import com.test.quotegenerator.listeners.RefreshListener;
import com.test.quotegenerator.model.MoodMenuItem;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.model.recipients.Recipient;
import com.test.quotegenerator.model.recipients.RecipientsPopularAndImportanceComparator;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.UtilsMessages;
import com.test.quotegenerator.viewmodel.MoodMenuItemViewModel;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class PickRecipientsFragment extends RefreshableFragment {

    private RecyclerViewModel recyclerViewModel;
    private FragmentRecyclerViewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        recyclerViewModel = new RecyclerViewModel();
        binding = DataBindingUtil.bind(view);
        binding.setViewModel(recyclerViewModel);
        binding.recyclerMenuItems.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.recyclerMenuItems.setHasFixedSize(true);
        // Retry calls refresh(null), which only notifies a non-null listener, so the grid stays as
        // it is.
        binding.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(null);
            }
        });
        // filterAndUpdateRecipients and Collections.sort both work on the list object returned
        // here.
        List<Recipient> recipients = AppConfiguration.getRecipientsList();
        UtilsMessages.filterAndUpdateRecipients(recipients);
        Collections.sort(recipients, new RecipientsPopularAndImportanceComparator());
        List<MoodMenuItem> items = new ArrayList<>();
        for (Recipient recipient : recipients) {
            // Each recipient is wrapped in a MoodMenuItem in the sorted order, so the grid shows
            // that order.
            items.add(new MoodMenuItem(recipient));
        }
        binding.recyclerMenuItems.setAdapter(new MoodMenuAdapter(items, new MoodMenuItemViewModel.ItemSelectedListener() {
            @Override
            public void onItemSelected(final MoodMenuItem item) {
                // The recipient is stored before the intention is picked, so it stays stored even
                // if no intention is emitted.
                PrefManager.instance().setRecipient(item.getRecipient());
                PickHelper.with(getActivity())
                        .pickIntention(item.getRecipient().getRelationTypeTag(), null)
                        .subscribe(new Action1<Intention>() {
                            @Override
                            public void call(Intention intention) {
                                // Each intention emitted by the pick starts the activity with
                                // text_mode set and the intention as preselectedIntention.
                                Intent intent = new Intent(getActivity(), PopularContentActivity.class);
                                intent.putExtra("text_mode", true);
                                intent.putExtra("preselectedIntention", intention);
                                startActivity(intent);
                            }
                        });
            }
        }));
        return view;
    }

    @Override
    public void refresh(RefreshListener refreshListener) {
        // Internal calls pass null, so the listener is only notified when one is given.
        if (refreshListener != null) {
            refreshListener.onRefreshed();
        }
    }
}
