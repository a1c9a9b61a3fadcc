package com.test.quotegenerator.activities;

import android.content.Intent;

import com.test.quotegenerator.activities.stickers.StickersMainActivity;

public class DeepLinkActivity extends BaseActivity {

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning here opens the stickers screen again.
        startActivity(new Intent(this, StickersMainActivity.class));
    }
}
