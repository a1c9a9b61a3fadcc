/*
 * Every screen extends this class: its base context is wrapped by LocaleManager before resources
 * are read, and the toolbar's home item runs the back action. A screen that changes the language
 * calls restartActivity so that the new context is used.
 */
package com.test.quotegenerator.activities;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.test.quotegenerator.utils.LocaleManager;

/**
 * Base of every screen: resources resolve in the language chosen in the app, and the toolbar's
 * Up arrow acts as Back.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        // This has to happen here, before the screen loads any layout or string. Otherwise
        // resources are read without the selected language.
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces this screen with a new instance started from the same intent, so a changed
     * language is applied to it.
     */
    public void restartActivity() {
        Intent intent = getIntent();
        // Finishing and then starting the same intent gives a fresh instance, and
        // attachBaseContext runs again on it.
        finish();
        startActivity(intent);
    }
}
