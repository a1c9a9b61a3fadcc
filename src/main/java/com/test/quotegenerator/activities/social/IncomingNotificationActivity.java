/*
 * Shows the first daily suggestion for this device, with its text and image, under a toolbar with
 * Yes and No buttons. The suggestion is fetched asynchronously by device id, and the views are
 * filled only when a non-empty list arrives. Both buttons close the screen and record nothing.
 */
package com.test.quotegenerator.activities.social;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.databinding.ActivityIncomingNotificationBinding;
import com.test.quotegenerator.model.DailySuggestion;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;

import java.util.List;

public class IncomingNotificationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityIncomingNotificationBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_incoming_notification);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The request is keyed by device id; until the response arrives, the layout shows its
        // default content.
        ApiClient.getInstance().getSuggestionsService().getDailySuggestions(AppConfiguration.getDeviceId()).enqueue(new Callback<List<DailySuggestion>>(this) {
            @Override
            public void onDataLoaded(List<DailySuggestion> data) {
                // Only the first suggestion is used. A null or empty list leaves the message and
                // image unchanged.
                if(data != null && data.size() > 0){
                    binding.tvMessage.setText(data.get(0).getContent());
                    // The image is center-cropped and fades in over whatever the view held before.
                    Glide.with(IncomingNotificationActivity.this).load(data.get(0).getImageLink()).centerCrop().crossFade().into(binding.ivImage);
                }
            }
        });
        binding.btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IncomingNotificationActivity.this.finish();
            }
        });
        // Yes does exactly what No does: it finishes the activity.
        binding.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IncomingNotificationActivity.this.finish();
            }
        });
    }
}
