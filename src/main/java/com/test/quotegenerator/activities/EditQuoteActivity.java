/*
 * Shows the picture from the image extra above a text box, which is prefilled from the quote text
 * extra when that extra is present. Done trims the text and ignores it when it is empty. Otherwise
 * it starts MainActivity with the text under FIRST_QUOTE_TEXT and closes this screen.
 */
package com.test.quotegenerator.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ActivityEditQuoteBinding;

/**
 * Edits the text of the main screen's current picture, or writes a new one. Done opens the main
 * screen again with that text as its first quote.
 */
public class EditQuoteActivity extends BaseActivity {
    /**
     * These are the intent extra keys read in onCreate, so callers must put the same strings.
     */
    private static final String IMAGE_ASSET = "image_asset";
    private static final String QUOTE_TEXT = "quote_text";

    private ActivityEditQuoteBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_quote);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String quoteText = getIntent().getStringExtra(QUOTE_TEXT);
        // The title depends only on whether the extra is present, so an empty string still counts
        // as editing.
        binding.toolbar.setTitle(quoteText != null ? R.string.text_edit_text : R.string.text_new_text);

        Glide.with(this)
                .load(getIntent().getStringExtra(IMAGE_ASSET))
                .crossFade()
                .centerCrop()
                .into(binding.ivImage);

        if (quoteText != null) {
            binding.etQuote.setText(quoteText);
            // Puts the cursor after the last character, so typing continues the existing text.
            binding.etQuote.setSelection(quoteText.length());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_submit) {
            onTextSubmitted();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onTextSubmitted() {
        String text = binding.etQuote.getText().toString().trim();
        // A text made only of spaces trims to empty, so Done does nothing and the screen stays
        // open.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The main screen is created again and puts this text in front of its quotes.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(MainActivity.FIRST_QUOTE_TEXT, text);
        // CLEAR_TOP removes the screens stacked above a running MainActivity. The finish call
        // below also closes this screen when no such instance is running.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
