/*
 * Opens the popular content screen in text or picture mode and taps the first intention of the
 * mood menu. It then waits until the same RecyclerView changes to the content adapter. Tapping the
 * first content item must start the matching recommendation screen, with the item's text or image
 * URL as an extra. Back from the content list puts the mood menu adapter back without finishing
 * the activity.
 */
package com.test.quotegenerator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.recommendation.PicturesRecommendationActivity;
import com.test.quotegenerator.activities.recommendation.TextsRecommendationActivity;
import com.test.quotegenerator.adapters.MoodMenuAdapter;
import com.test.quotegenerator.adapters.images.PopularPicturesAdapter;
import com.test.quotegenerator.adapters.texts.QuotesAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J7: popular texts or pictures of an intention, each opening its recommendation screen. */
public class PopularContentTest extends AppTest {

    /**
     * The text_mode extra decides which content adapter replaces the menu. Both waits also need a
     * view holder at position 0, because an adapter can be set before its first row is laid out.
     */
    private PopularContentActivity openFirstIntention(boolean textMode, Class<?> contentAdapter) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopularContentActivity.class)
                .putExtra("text_mode", textMode);
        PopularContentActivity activity = Robolectric.buildActivity(PopularContentActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_menu_items);
        waitUntil(() -> list.getAdapter() instanceof MoodMenuAdapter && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // isInstance is used for the match, so a subclass of the expected content adapter also
        // passes.
        waitUntil(() -> contentAdapter.isInstance(list.getAdapter()) && list.findViewHolderForAdapterPosition(0) != null);
        return activity;
    }

    @Test
    public void tappedPopularTextOpensPicturesForIt() throws Exception {
        PopularContentActivity activity = openFirstIntention(true, QuotesAdapter.class);
        RecyclerView list = activity.findViewById(R.id.recycler_menu_items);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_text);

        // The click is sent to the container view inside the row. The started intent must carry
        // the text that was shown and an id that begins with T01.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicturesRecommendationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.getText().toString(), next.getStringExtra("quote_text"));
        assertTrue(next.getStringExtra("quote_id").startsWith("T01"));
    }

    @Test
    public void tappedPopularPictureOpensTextsForItAndBackReturnsToTheMenu() throws Exception {
        PopularContentActivity activity = openFirstIntention(false, PopularPicturesAdapter.class);
        RecyclerView list = activity.findViewById(R.id.recycler_menu_items);

        // In picture mode the image view inside the row is clicked, and the first intention's
        // pictures must come from the good-morning path.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextsRecommendationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("image_url").contains("/good-morning/"));

        activity.onBackPressed();
        // The exact class is compared, so an adapter that only extends MoodMenuAdapter would not
        // pass.
        assertSame(MoodMenuAdapter.class, list.getAdapter().getClass());
        assertFalse(activity.isFinishing());
    }
}
