/*
 * Offers three notification choices: email, phone, or both. Each button calls the same handler,
 * which opens IncomingNotificationActivity. The choice made is not passed along or saved, so all
 * three buttons lead to the same result.
 */
package com.test.quotegenerator.activities.social;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.databinding.ActivityNotificationsMessagesBinding;

public class NotificationMessagesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityNotificationsMessagesBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_notifications_messages);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.btnEmailNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNotificationChosen();
            }
        });
        binding.btnPhoneNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNotificationChosen();
            }
        });
        binding.btnPhoneAndEmailNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNotificationChosen();
            }
        });
    }

    /**
     * finish is called after startActivity, so Back from the incoming-notification screen skips
     * this chooser.
     */
    private void onNotificationChosen() {
        Intent intent = new Intent(NotificationMessagesActivity.this, IncomingNotificationActivity.class);
        startActivity(intent);
        finish();
    }
}
