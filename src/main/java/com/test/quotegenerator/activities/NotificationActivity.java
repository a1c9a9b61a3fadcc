/*
 * Shows the user's incoming messages in a list, newest first, and marks them read when the screen
 * stops. The user id comes from the launching intent or, failing that, the saved Facebook id. The
 * fetched list is sorted, kept in a field for onStop, and the newest message's server time is
 * saved as the last incoming time.
 */
package com.test.quotegenerator.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.NotificationAdapter;
import com.test.quotegenerator.databinding.ActivityRecyclerViewBinding;
import com.test.quotegenerator.model.messaging.IncomingMessage;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NotificationActivity extends BaseActivity {

    public static final String USER_ID = "user_id";
    public final ObservableField<Boolean> isDataLoading = new ObservableField<>(false);
    /**
     * Empty until a non-empty response arrives, so stopping the screen before then marks nothing.
     */
    private List<IncomingMessage> incomingMessages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityRecyclerViewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
        RecyclerViewModel viewModel = new RecyclerViewModel();
        binding.setViewModel(viewModel);

        String userId = getIntent().getStringExtra(USER_ID);
        if (userId == null) {
            // Falls back to the stored Facebook id when the launching intent gave none.
            userId = PrefManager.instance().getFacebookId();
        }
        // Init toolbar.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setTitle(R.string.settings_notifications);

        binding.recyclerMenuItems.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerMenuItems.setHasFixedSize(true);

        // Without a Facebook account there is nobody to ask for, and Retrofit throws on a null
        // path value.
        if (userId == null) {
            return;
        }
        ApiClient.getInstance().getMessagingService().getIncomingMessages(userId).enqueue(new Callback<List<IncomingMessage>>(this, viewModel.isDataLoading) {

            @Override
            public void onDataLoaded(List<IncomingMessage> incomingMessages) {
                // A null or empty response leaves the field unset and the list empty.
                if (incomingMessages != null && incomingMessages.size() > 0) {

                    Collections.sort(incomingMessages, new Comparator<IncomingMessage>() {

                        @Override
                        public int compare(IncomingMessage o1, IncomingMessage o2) {
                            // Compares o2 with o1, giving descending local timestamps: times 300,
                            // 100, 200 sort to 300, 200, 100.
                            return Long.valueOf(o2.getMessage().getLocalTimestamp()).compareTo(Long.valueOf(o1.getMessage().getLocalTimestamp()));
                        }

                    });

                    NotificationActivity.this.incomingMessages = incomingMessages;
                    // After the sort, index 0 is the newest message, and its server time is what
                    // gets saved.
                    PrefManager.instance().setLastIncomingMessageTime(incomingMessages.get(0).getMessage().getServerTime());
                    binding.recyclerMenuItems.setAdapter(new NotificationAdapter(NotificationActivity.this, incomingMessages));
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Every loaded message is marked read on each stop, including ones already marked.
        for (IncomingMessage incomingMessage : incomingMessages) {
            PrefManager.instance().setMessageReaded(incomingMessage.getMessage().getMessageId());
        }
    }
}
