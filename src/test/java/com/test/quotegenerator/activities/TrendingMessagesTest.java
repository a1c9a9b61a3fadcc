/*
 * Loads TrendingMessagesActivity, expects exactly ten texts, and checks that tapping the first
 * opens PicturesRecommendationActivity with that text and a quote id starting with T.
 */
package com.test.quotegenerator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.recommendation.PicturesRecommendationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J13: trending messages, the tapped one opening pictures for it. */
public class TrendingMessagesTest extends AppTest {

    @Test
    public void tenTrendingTextsAndTheTappedOneOpensPictures() throws Exception {
        TrendingMessagesActivity activity = Robolectric.buildActivity(TrendingMessagesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_menu_items);
        // The list fills in after setup, so the test waits for both an adapter and a bound holder
        // at position 0 before reading it.
        waitUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(10, list.getAdapter().getItemCount());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_text);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicturesRecommendationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.getText().toString(), next.getStringExtra("quote_text"));
        // Only the id's leading T is checked, since the rest depends on the loaded data.
        assertTrue(next.getStringExtra("quote_id").startsWith("T"));
    }
}
