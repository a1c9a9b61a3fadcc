/*
 * Collects free-text feedback and sends it as an analytics event. onCreateOptionsMenu inflates the
 * send menu, and the toolbar listener handles the send item. Other items return false so their
 * default handling, such as Up navigation, still applies.
 */
package com.test.quotegenerator.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ActivitySuggestTextBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;

public class FeedbackActivity extends BaseActivity {
    private ActivitySuggestTextBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_suggest_text);
        binding.setViewModel(this);
        initToolbar();
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_send) {
                    // The typed text is sent exactly as entered, even when empty, under category
                    // App and action UserFeedback, and then the screen closes.
                    AnalyticsHelper.sendEvent("App", "UserFeedback", binding.etSuggestion.getText().toString());
                    finish();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_send, menu);
        return true;
    }
}
