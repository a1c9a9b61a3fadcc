/*
 * Opens StickersMainActivity as soon as it starts, then finishes so it does not stay on the back
 * stack.
 */
package com.test.quotegenerator.activities;

import android.content.Intent;

import com.test.quotegenerator.activities.stickers.StickersMainActivity;

public class DeepLinkActivity extends BaseActivity {

    @Override
    public void onStart() {
        super.onStart();
        startActivity(new Intent(this, StickersMainActivity.class));
        finish();
    }
}
