/*
 * Lets the user mark usual recipients from the configured list and save them. The view model's
 * constructor fills the list at once from AppConfiguration, after passing it through
 * UtilsMessages.filterAndUpdateRecipients. The toolbar's submit action calls onSubmitRecipients,
 * which saves only when at least one recipient is marked as usual. The show_mood_menu extra
 * decides whether a successful save goes on to the mood menu or shows a toast and closes.
 */
package com.test.quotegenerator.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.RecipientSelectableAdapter;
import com.test.quotegenerator.databinding.ActivityRecipientSettingsBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.recipients.Recipient;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.UtilsMessages;
import com.test.quotegenerator.widget.SimpleDividerItemDecoration;

import java.util.List;

public class RecipientSettingsActivity extends BaseActivity {
    public static final String SHOW_MOOD_MENU = "show_mood_menu";
    private RecipientsViewModel viewModel;
    private ActivityRecipientSettingsBinding binding;
    private boolean showMoodMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recipient_settings);
        initToolbar();
        viewModel = new RecipientsViewModel();
        binding.setViewModel(viewModel);
        // Read after the view model is built; this is safe because the flag is only used when the
        // user submits.
        showMoodMenu = getIntent().getBooleanExtra(SHOW_MOOD_MENU, false);
        // The one-time event is sent only on the first visit, while the following event is sent on
        // every creation.
        AnalyticsHelper.sendOneTimeEvent("UsualRecipientsFirstReached");
        AnalyticsHelper.sendEvent("UsualRecipientsOpened");
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every other menu item is left unhandled by returning false.
                if (item.getItemId() == R.id.action_submit) {
                    viewModel.onSubmitRecipients();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_recipients, menu);
        return true;
    }

    public class RecipientsViewModel {
        public ObservableBoolean isDataLoading = new ObservableBoolean(false);
        private RecipientSelectableAdapter recipientSelectableAdapter;


        public RecipientsViewModel() {
            // The adapter is set before the layout manager; both are in place before the first
            // layout pass.
            loadRecipients();
            binding.recyclerRecipients.setLayoutManager(new LinearLayoutManager(RecipientSettingsActivity.this));
            binding.recyclerRecipients.addItemDecoration(new SimpleDividerItemDecoration(RecipientSettingsActivity.this));
            binding.recyclerRecipients.setHasFixedSize(true);
        }

        public void onSubmitRecipients() {
            // Without an adapter there is nothing to submit, and the tap is silently ignored.
            if (recipientSelectableAdapter != null) {
                List<Recipient> recipients = recipientSelectableAdapter.getRecipients();
                boolean hasSelectedRecipients = false;
                // The loop stops at the first recipient marked usual; one is enough to allow
                // saving.
                for (Recipient recipient : recipients) {
                    if (recipient.getUsualRecipient()) {
                        hasSelectedRecipients = true;
                        break;
                    }
                }
                if (hasSelectedRecipients) {
                    // The whole list is saved, including recipients that are not marked, each with
                    // its own flag.
                    PrefManager.instance().saveRecipients(recipients);
                    if (showMoodMenu) {
                        // This activity is not finished here, so it stays underneath the mood
                        // menu.
                        startActivity(new Intent(RecipientSettingsActivity.this, MoodMenuActivity.class));
                    } else {
                        Toast.makeText(RecipientSettingsActivity.this, R.string.recipients_saved, Toast.LENGTH_LONG).show();
                        finish();
                    }
                } else {
                    // Nothing is saved and the screen stays open so the user can make a choice.
                    Toast.makeText(RecipientSettingsActivity.this, R.string.recipients_chose_hint, Toast.LENGTH_LONG).show();
                }
            }
        }

        private void loadRecipients() {
            List<Recipient> recipients = AppConfiguration.getRecipientsList();
            UtilsMessages.filterAndUpdateRecipients(recipients);
            recipientSelectableAdapter = new RecipientSelectableAdapter(recipients);
            binding.recyclerRecipients.setAdapter(recipientSelectableAdapter);
        }
    }
}
