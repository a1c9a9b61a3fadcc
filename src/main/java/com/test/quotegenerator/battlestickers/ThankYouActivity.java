/*
 * Shows a closing message passed in THANK_YOU_TEXT. Its close button starts StickersMainActivity
 * in a new task.
 */
package com.test.quotegenerator.battlestickers;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;
import com.test.quotegenerator.databinding.ActivityThankYouBinding;

public class ThankYouActivity extends BaseActivity {

    public static final String THANK_YOU_TEXT = "thank_you_text";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityThankYouBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_thank_you);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.tvDescription.setText(getIntent().getStringExtra(THANK_YOU_TEXT));
        // This screen does not finish itself here, and no clear-task flag is set, so this click
        // does not remove earlier screens from the stack.
        binding.btnClose.setOnClickListener(v -> {
            Intent intent = new Intent(ThankYouActivity.this, StickersMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
    }
}
