/*
 * Opens TranslationActivity with a Quote and an image URL in its intent. It then sends a preview
 * through the send-chooser dialog's share-more entry and checks the ACTION_SEND wrapped in the
 * system chooser. One test picks French on the third pager page and expects a JPEG plus the
 * translated text stored as a favorite. The other recreates the activity first, then sends the
 * bubble page as PNG and expects the original text stored.
 */
package com.test.quotegenerator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.ghostanalytics.GhostAnalytics;
import com.test.quotegenerator.model.texts.Quote;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** J10: preview, translate and send a quote on a picture. */
public class TranslationTest extends AppTest {
    private static final String TEXT = "Good morning! I hope your day is as bright as your smile.";

    private ActivityController<TranslationActivity> controller;
    private TranslationActivity activity;

    /**
     * Runs before each test so every test starts with a freshly set-up activity; the controller is
     * kept so a test can recreate it.
     */
    @Before
    public void openWithQuoteAndPicture() throws Exception {
        Quote quote = new Quote();
        quote.setTextId("T0101");
        quote.setPrototypeId("P0101");
        quote.setContent(TEXT);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslationActivity.class)
                .putExtra("quote", quote).putExtra("image_url", "http://images.example/red-circle.jpg");
        controller = Robolectric.buildActivity(TranslationActivity.class, intent).setup();
        activity = controller.get();
    }

    private Intent sendFrom(ViewGroup preview) throws Exception {
        preview.findViewById(R.id.iv_preview).performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("SendChooserDialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SendChooserDialog");
        ViewGroup targets = dialog.getView().findViewById(R.id.container);
        // Clicks every target whose title equals the share-more string and leaves the other
        // targets alone.
        for (int i = 0; i < targets.getChildCount(); i++) {
            TextView title = targets.getChildAt(i).findViewById(R.id.promotion_title);
            if (title.getText().toString().equals(activity.getString(R.string.share_more))) {
                targets.getChildAt(i).findViewById(R.id.container).performClick();
            }
        }
        // A one-element array lets the lambda store the intent, since a lambda cannot assign a
        // local variable. getNextStartedActivity consumes what it returns, so the value has to be
        // kept the first time it is non-null.
        Intent[] chooser = new Intent[1];
        waitUntil(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI's last segment is used as a file name under getExternalFilesDir(null); a
        // length above zero shows the image was written there.
        assertTrue(new File(activity.getExternalFilesDir(null), stream.getLastPathSegment()).length() > 0);
        return send;
    }

    @Test
    public void translatedPreviewIsSentThroughTheChooser() throws Exception {
        ViewPager pager = activity.findViewById(R.id.vp_items);
        assertEquals(3, pager.getAdapter().getCount());

        pager.setCurrentItem(2);
        waitUntil(() -> activity.findViewById(R.id.lv_languages) != null
                && ((ListView) activity.findViewById(R.id.lv_languages)).getAdapter() != null);
        ListView languages = activity.findViewById(R.id.lv_languages);
        // Linear scan for the French entry in the adapter; if French were absent the scan would
        // run past the end and fail.
        int french = 0;
        while (!"French".equals(languages.getAdapter().getItem(french))) {
            french++;
        }
        shadowOf(languages).performItemClick(french);
        ViewGroup preview = activity.findViewById(R.id.preview_container);
        waitUntil(() -> preview.findViewById(R.id.iv_preview) != null);

        assertEquals("image/jpeg", sendFrom(preview).getType());
        assertEquals("Bonjour ! J'espère que ta journée sera aussi lumineuse que ton sourire.",
                GhostAnalytics.instance().getFavoritesDatabase().getFavoriteTexts().get(0).getContent());
    }

    @Test
    public void bubblePreviewIsSentAsPngAlsoAfterTheSystemRecreatedIt() throws Exception {
        // Recreating mimics the system rebuilding the activity. The bubble page is then found by
        // the tag FragmentPagerAdapter gives its fragments, built from the pager id and position
        // 1.
        controller.recreate();
        activity = controller.get();
        ViewGroup bubblePage = (ViewGroup) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_items + ":1").getView();

        assertEquals("image/png", sendFrom(bubblePage).getType());
        assertEquals(TEXT, GhostAnalytics.instance().getFavoritesDatabase().getFavoriteTexts().get(0).getContent());
    }
}
