/*
 * Shows the app's recipients in a two-column grid so the user can choose one. The list from
 * AppConfiguration is filtered by UtilsMessages.filterAndUpdateRecipients, sorted with
 * RecipientsPopularAndImportanceComparator, wrapped as MoodMenuItem entries and given to
 * MoodMenuAdapter. Tapping an item hands that recipient to PickHelper and closes the screen.
 */
package com.test.quotegenerator.activities.pick;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.adapters.MoodMenuAdapter;
import com.test.quotegenerator.databinding.ActivityRecyclerViewBinding;
import com.test.quotegenerator.model.MoodMenuItem;
import com.test.quotegenerator.model.recipients.Recipient;
import com.test.quotegenerator.model.recipients.RecipientsPopularAndImportanceComparator;
import com.test.quotegenerator.utils.UtilsMessages;
import com.test.quotegenerator.viewmodel.MoodMenuItemViewModel;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PickRecipientActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityRecyclerViewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
        RecyclerViewModel recyclerViewModel = new RecyclerViewModel();
        binding.setViewModel(recyclerViewModel);

        setSupportActionBar(binding.toolbar);
        // getSupportActionBar() returns the toolbar installed by setSupportActionBar just above,
        // so these two calls must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setTitle(R.string.menu_choose_recipient);

        binding.recyclerMenuItems.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerMenuItems.setHasFixedSize(true);

        List<Recipient> recipients = AppConfiguration.getRecipientsList();
        UtilsMessages.filterAndUpdateRecipients(recipients);
        // Collections.sort reorders the list object returned by getRecipientsList in place, after
        // it has been filtered.
        Collections.sort(recipients, new RecipientsPopularAndImportanceComparator());
        List<MoodMenuItem> items = new ArrayList<>();
        // One MoodMenuItem per remaining recipient, in sorted order, so grid position follows the
        // comparator's ranking.
        for (Recipient recipient : recipients) {
            items.add(new MoodMenuItem(recipient));
        }
        binding.recyclerMenuItems.setAdapter(new MoodMenuAdapter(items, new MoodMenuItemViewModel.ItemSelectedListener() {
            @Override
            public void onItemSelected(MoodMenuItem item) {
                // The recipient goes to PickHelper first and finish() then closes the screen, so a
                // single tap ends the pick.
                PickHelper.with(PickRecipientActivity.this).onRecipientPicked(item.getRecipient());
                finish();
            }
        }));
    }
}
