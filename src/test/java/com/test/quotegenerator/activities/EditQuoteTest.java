/*
 * Covers the editor from input to the main screen. It opens with the given image and text and
 * refuses a blank submission. A valid submission is trimmed and passed to MainActivity, which must
 * put the text on the first page of its quote pager.
 */
package com.test.quotegenerator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.texts.QuotesPagerAdapter;
import com.test.quotegenerator.fragments.QuotePageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J11: edit the quote of the main screen's picture. */
public class EditQuoteTest extends AppTest {

    @Test
    public void editedTextBecomesTheMainScreensFirstQuote() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditQuoteActivity.class)
                .putExtra("image_asset", "http://images.example/red-circle.jpg").putExtra("quote_text", "Hello");
        EditQuoteActivity editor = Robolectric.buildActivity(EditQuoteActivity.class, intent).setup().get();
        EditText field = editor.findViewById(R.id.et_quote);
        // The quote_text extra prefills the field.
        assertEquals("Hello", field.getText().toString());

        // Only spaces: nothing is left after trimming, so submit must neither start an activity
        // nor finish the editor.
        field.setText("   ");
        shadowOf(editor).clickMenuItem(R.id.action_submit);
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());

        // The trailing space is dropped before the text is passed on, as the FIRST_QUOTE_TEXT
        // check below requires.
        field.setText("Hello, see you soon ");
        shadowOf(editor).clickMenuItem(R.id.action_submit);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Hello, see you soon", next.getStringExtra(MainActivity.FIRST_QUOTE_TEXT));
        assertTrue(editor.isFinishing());

        // The intent the editor started is reused to build MainActivity, so MainActivity reads the
        // extra exactly as it was sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager quotes = main.findViewById(R.id.vp_quotes);
        waitUntil(() -> quotes.getAdapter() != null);
        // Index 0 is the pager's first page, and its quote content must be the edited text.
        QuotePageFragment first = (QuotePageFragment) ((QuotesPagerAdapter) quotes.getAdapter()).getItem(0);
        assertEquals("Hello, see you soon", first.getQuote().getContent());
    }
}
