/*
 * Checks the screen that recommends texts for a picture. The open helper starts
 * TextsRecommendationActivity with the image URL and an optional intention id and stores it in the
 * activity field. It waits for the list, then binds every adapter position into a fresh holder to
 * read all texts, including off-screen ones. The first test taps the first text, picks Messenger
 * in the send chooser, and checks the send intent and the favorites recorded. The second test
 * checks that an intention's texts appear once each.
 */
package com.test.quotegenerator.activities.recommendation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.messenger.MessengerUtils;
import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.ghostanalytics.GhostAnalytics;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** J8: texts for a picture, the tapped one sent with it. */
public class TextsRecommendationTest extends AppTest {
    /**
     * The picture is passed as "image_url" and is expected as the first favorite image after
     * sending.
     */
    private static final String IMAGE = "http://images.example/specialoccasions/I-love-you/red-circle.jpg";

    /**
     * Set by open, so the tests can reach the activity after the helper returns its list.
     */
    private TextsRecommendationActivity activity;

    /**
     * Returns the texts in adapter order, so index 0 matches the row tapped at adapter position 0.
     */
    private List<String> open(String intentionId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextsRecommendationActivity.class)
                .putExtra("image_url", IMAGE).putExtra("intention_id", intentionId);
        activity = Robolectric.buildActivity(TextsRecommendationActivity.class, intent).setup().get();
        RecyclerView texts = activity.findViewById(R.id.recycler_menu_items);
        waitUntil(() -> texts.getAdapter() != null && texts.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.Adapter adapter = texts.getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Every row is created as view type 0, which assumes the adapter uses that one type
            // for all texts.
            RecyclerView.ViewHolder row = adapter.createViewHolder(texts, 0);
            adapter.bindViewHolder(row, i);
            shown.add(((TextView) row.itemView.findViewById(R.id.tv_text)).getText().toString());
        }
        return shown;
    }

    @Test
    public void tappedTextIsSentWithThePictureToMessenger() throws Exception {
        // Share mode 2 with preview off leads the tap to the send chooser instead of a preview
        // screen.
        PrefManager.instance().setShareMode(2);
        PrefManager.instance().setShowPreview(false);
        // A null intention id leaves the screen to choose texts for the picture alone.
        List<String> shown = open(null);
        assertTrue(shown.containsAll(Arrays.asList("Thank you for being there for me.", "Thank you so much, you made my day.")));

        RecyclerView texts = activity.findViewById(R.id.recycler_menu_items);
        texts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("SendChooserDialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SendChooserDialog");
        ViewGroup targets = dialog.getView().findViewById(R.id.container);
        // Each target is matched by its visible title against the Messenger share string, and
        // every match is clicked.
        for (int i = 0; i < targets.getChildCount(); i++) {
            TextView title = targets.getChildAt(i).findViewById(R.id.promotion_title);
            if (title.getText().toString().equals(activity.getString(R.string.share_dialog_messenger))) {
                targets.getChildAt(i).findViewById(R.id.container).performClick();
            }
        }
        // A one-element array lets the lambda store the intent it found, since captured locals
        // must be effectively final.
        Intent[] sent = new Intent[1];
        waitUntil(() -> (sent[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_SEND, sent[0].getAction());
        assertEquals(MessengerUtils.PACKAGE_NAME, sent[0].getPackage());
        assertEquals("image/jpeg", sent[0].getType());
        // The first saved favorite text must equal the first text shown, which is the row tapped.
        assertEquals(shown.get(0), GhostAnalytics.instance().getFavoritesDatabase().getFavoriteTexts().get(0).getContent());
        assertEquals(IMAGE, GhostAnalytics.instance().getFavoriteImages().get(0));
    }

    @Test
    public void intentionGivenShowsEachOfItsTextsOnce() throws Exception {
        // Intention 5CDCF2 should give exactly 5 texts. A set of the same size shows none appears
        // twice.
        List<String> shown = open("5CDCF2");
        assertEquals(5, shown.size());
        assertEquals(5, new HashSet<>(shown).size());
    }
}
