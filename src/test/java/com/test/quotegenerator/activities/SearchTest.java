/*
 * Checks that SearchActivity returns matching texts for a submitted query, and that tapping a
 * result opens PicturesRecommendationActivity with that exact text; an empty query is submitted
 * first and must leave no loading running.
 */
package com.test.quotegenerator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.recommendation.PicturesRecommendationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J12: search texts, the tapped one opening pictures for it. */
public class SearchTest extends AppTest {

    /**
     * Depth-first walk from view that returns the first SearchView found, or null when there is
     * none beneath it.
     */
    private static SearchView find(View view) {
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SearchView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void foundTextOpensPicturesForIt() throws Exception {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView results = activity.findViewById(R.id.recycler_items);
        // The SearchView may not exist right after setup, so the test waits for it and then walks
        // the decor view again to keep a reference.
        waitUntil(() -> find(activity.getWindow().getDecorView()) != null);
        SearchView search = find(activity.getWindow().getDecorView());

        // Submitting an empty query must not start a load, which isDataLoading being false
        // confirms.
        search.setQuery("", true);
        assertFalse(activity.isDataLoading.get());

        // Results arrive after the submit, so the reads below wait for both an adapter and a bound
        // holder at position 0.
        search.setQuery("good night", true);
        waitUntil(() -> results.getAdapter() != null && results.findViewHolderForAdapterPosition(0) != null);
        TextView first = results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_text);
        assertTrue(first.getText().toString().toLowerCase().contains("night"));

        results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicturesRecommendationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.getText().toString(), next.getStringExtra("quote_text"));
    }
}
