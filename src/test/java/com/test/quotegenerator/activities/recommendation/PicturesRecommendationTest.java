/*
 * Checks the screen that recommends pictures for a given text, in two share setups. The
 * openAndTapFirstPicture helper does the shared work. It starts the activity with the text, image
 * and ids as extras, checks that the text is shown, waits for the first picture row, and taps its
 * image. Each test then sets preferences or pick mode before calling the helper and checks where
 * the tap led. Pick mode is static AppConfiguration state, and the second test expects the
 * activity to clear it.
 */
package com.test.quotegenerator.activities.recommendation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.TranslationActivity;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


/** J9: pictures for a text, the tapped one previewed with it or handed back to Messenger. */
public class PicturesRecommendationTest extends AppTest {
    /**
     * The text is expected word for word in tv_quote and in the Quote handed to the preview.
     */
    private static final String TEXT = "Good morning! I hope your day is as bright as your smile.";
    /**
     * The image goes in as "image_path" and is expected back unchanged as "image_url" on the
     * preview intent.
     */
    private static final String IMAGE = "http://images.example/specialoccasions/good-morning/red-circle.jpg";

    /**
     * Must be called after any preference or pick-mode setup, because the tap happens inside it.
     */
    private PicturesRecommendationActivity openAndTapFirstPicture() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicturesRecommendationActivity.class)
                .putExtra("quote_id", "T0101").putExtra("quote_prototype_id", "P0101")
                .putExtra("quote_text", TEXT).putExtra("image_path", IMAGE).putExtra("context", "Popular");
        // setup() runs create, start, resume and visible, so the RecyclerView is laid out and can
        // have view holders.
        PicturesRecommendationActivity activity = Robolectric.buildActivity(PicturesRecommendationActivity.class, intent).setup().get();
        assertEquals(TEXT, ((TextView) activity.findViewById(R.id.tv_quote)).getText().toString());
        RecyclerView pictures = activity.findViewById(R.id.recycler_menu_items);
        // The adapter may be attached late, so the wait also needs a bound holder at position 0
        // before the tap.
        waitUntil(() -> pictures.getAdapter() != null && pictures.findViewHolderForAdapterPosition(0) != null);
        // At least two pictures are required, so the list shows more than the single image passed
        // in.
        assertTrue(pictures.getAdapter().getItemCount() > 1);
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image).performClick();
        return activity;
    }

    @Test
    public void tappedPictureOpensThePreviewWithTheText() throws Exception {
        // Share mode 2 together with preview turned on is the setup under which the tap is
        // expected to open TranslationActivity.
        PrefManager.instance().setShareMode(2);
        PrefManager.instance().setShowPreview(true);
        PicturesRecommendationActivity activity = openAndTapFirstPicture();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranslationActivity.class.getName(), next.getComponent().getClassName());
        // The prototype id and the content come from the "quote_prototype_id" and "quote_text"
        // extras given to the helper.
        Quote quote = next.getParcelableExtra("quote");
        assertEquals("P0101", quote.getPrototypeId());
        assertEquals(TEXT, quote.getContent());
        assertEquals(IMAGE, next.getStringExtra("image_url"));
    }

    @Test
    public void inPickModeTheTappedPictureGoesBackToMessenger() throws Exception {
        // Pick mode is set before the activity is built, so the activity sees it from the start.
        AppConfiguration.setPickMode(true);
        PicturesRecommendationActivity activity = openAndTapFirstPicture();

        // The result is set asynchronously, so the test waits for the activity to finish before
        // reading it.
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("image/jpeg", shadowOf(activity).getResultIntent().getType());
        // Handing the picture back is expected to turn pick mode off again.
        assertFalse(AppConfiguration.isPickMode());
    }
}
