/*
 * Checks the media recommendation screen for a quote, driven through Robolectric. The screen is
 * created from an intent that carries a Quote, and the test waits until its list holds items of
 * both view types 0 and 1. It then binds one type-0 row by hand and clicks it. The click must
 * start TranslationActivity with the same quote and an image URL. The firstOfType helper finds
 * where each type first appears in the adapter.
 */
package com.test.quotegenerator.activities.recommendation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.TranslationActivity;
import com.test.quotegenerator.model.texts.Quote;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J47: GIFs and sticker ideas for a quote; a sticker opens the preview with the quote. */
public class MediaRecommendationTest extends AppTest {

    /**
     * Scans the adapter from position 0 and returns the first position whose view type matches.
     * For types [1, 1, 0] and type 0, it returns 2.
     */
    private static int firstOfType(RecyclerView.Adapter<?> adapter, int type) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == type) {
                return i;
            }
        }
        // Returns -1 when no item has the type, including an empty adapter. The wait condition
        // relies on this by testing for a result of at least 0.
        return -1;
    }

    @Test
    public void gifsAndStickersAreShownAndAStickerOpensThePreview() throws Exception {
        Quote quote = new Quote();
        quote.setTextId("T0101-fr");
        quote.setPrototypeId("P0101");
        quote.setContent("Bonjour ! J'espère que ta journée sera aussi lumineuse que ton sourire.");
        // The Quote goes in as the "quote" extra. Its text id is compared later against the quote
        // carried by the started activity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaRecommendationActivity.class).putExtra("quote", quote);
        // Not made visible: a shown GIF row needs the GIF decoder's native library, which the JVM can't load.
        MediaRecommendationActivity activity = Robolectric.buildActivity(MediaRecommendationActivity.class, intent)
                .create().start().resume().get();
        RecyclerView list = activity.findViewById(R.id.recycler_menu_items);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Waiting for both types shows that both kinds of item have arrived, since they may load
        // at different times.
        waitUntil(() -> firstOfType(adapter, 0) >= 0 && firstOfType(adapter, 1) >= 0);
        // Only a type-0 holder is created and bound, so no row of the other type is ever bound.
        RecyclerView.ViewHolder sticker = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(sticker, firstOfType(adapter, 0));

        sticker.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranslationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("T0101-fr", ((Quote) next.getParcelableExtra("quote")).getTextId());
        // Only the prefix of the image URL is checked, because the exact sticker picked depends on
        // the data the list loaded.
        assertTrue(next.getStringExtra("image_url").startsWith("http://images.example/"));
    }
}
