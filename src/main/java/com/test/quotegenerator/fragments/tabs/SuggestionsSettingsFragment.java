/*
 * Lists the configured recipients in one column with dividers. The list from AppConfiguration is
 * passed to UtilsMessages for filtering and updating, sorted by popularity and importance, and
 * then handed to the adapter. This happens once per view creation, and refresh only reports
 * completion.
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
import com.test.quotegenerator.adapters.RecipientsListAdapter;
import com.test.quotegenerator.databinding.FragmentSuggestionsSettingsBinding;
import com.test.quotegenerator.listeners.RefreshListener;
import com.test.quotegenerator.model.recipients.RecipientsPopularAndImportanceComparator;
import com.test.quotegenerator.utils.UtilsMessages;
import com.test.quotegenerator.widget.SimpleDividerItemDecoration;

import java.util.Collections;
import java.util.List;

public class SuggestionsSettingsFragment extends RefreshableFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_suggestions_settings, container, false);
        FragmentSuggestionsSettingsBinding binding = DataBindingUtil.bind(view);

        binding.recyclerItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Item changes will not resize the RecyclerView itself.
        binding.recyclerItems.setHasFixedSize(true);
        binding.recyclerItems.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        // Raw List: the same reference goes through the filter, the in-place sort and the adapter,
        // so this order is what makes the adapter show filtered, sorted items. The sort acts on
        // whatever list getRecipientsList returns.
        List recipients = AppConfiguration.getRecipientsList();
        UtilsMessages.filterAndUpdateRecipients(recipients);

        Collections.sort(recipients, new RecipientsPopularAndImportanceComparator());
        RecipientsListAdapter recipientsListAdapter = new RecipientsListAdapter(recipients);
        binding.recyclerItems.setAdapter(recipientsListAdapter);

        return view;
    }

    @Override
    public void refresh(RefreshListener listener) {
        // Nothing is reloaded; the list is built only in onCreateView.
        listener.onRefreshed();
    }
}
