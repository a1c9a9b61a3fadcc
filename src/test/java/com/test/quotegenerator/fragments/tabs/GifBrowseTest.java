/*
 * Browses GIFs: a category from the Gifs tab opens its list, a GIF's send button opens the
 * preview, and the preview's button opens the send dialog. Keyword search is checked for a match
 * and for no match. NATIVE graphics mode makes Robolectric draw with real graphics. The activities
 * are built without visible(), so item lays the list out itself before returning the row view at a
 * position.
 */
package com.test.quotegenerator.fragments.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.GifPreviewActivity;
import com.test.quotegenerator.activities.GifsListActivity;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** J31: a GIF category lists its GIFs and one opens in the preview to send; trending GIFs; keyword search. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifBrowseTest extends AppTest {

    private static View item(View recycler, int count, int position) throws Exception {
        RecyclerView list = (RecyclerView) recycler;
        // The wait needs the item count to be exactly equal. A list that ends with more or fewer
        // items never satisfies it.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The test lays the list out at a fixed 1080 by 4000 pixels so the first rows get bound.
        // findViewByPosition returns null for a position that was not laid out.
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void categoryGifOpensInPreviewAndTrendingGifsAreListed() throws Exception {
        StickersMainActivity main = Robolectric.buildActivity(StickersMainActivity.class, new Intent()).setup().get();
        // The Gifs tab must hold five categories, and the first one opens its list with the love
        // image path.
        item(showTab(main, "Gifs").findViewById(R.id.recycler_menu_items), 5, 0).performClick();
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals("love", category.getStringExtra(GifsListActivity.IMAGE_PATH));

        GifsListActivity list = Robolectric.buildActivity(GifsListActivity.class, category).setup().get();
        item(list.findViewById(R.id.recycler_menu_items), 3, 0).findViewById(R.id.btn_send).performClick();
        // peekNextStartedActivity only looks at the queue without taking the intent, so the
        // following get still finds it.
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        GifPreviewActivity preview = Robolectric.buildActivity(GifPreviewActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // In the preview, the add text button is labelled with the send string and opens the
        // SendGifDialog fragment.
        assertEquals(preview.getString(R.string.send), ((TextView) preview.findViewById(R.id.btn_add_text)).getText().toString());
        preview.findViewById(R.id.btn_add_text).performClick();
        waitUntil(() -> preview.getSupportFragmentManager().findFragmentByTag("SendGifDialog") != null);

        RecyclerView trendingList = showTab(main, "TrendingGifs").findViewById(R.id.recycler_menu_items);
        waitUntil(() -> trendingList.getAdapter() != null);
        // The trending tab lists four GIFs.
        assertEquals(4, trendingList.getAdapter().getItemCount());
    }

    @Test
    public void keywordSearchListsMatchingGifsAndNothingForNoMatch() throws Exception {
        // The search sets a keyword, title and image path, and the kitten keyword must list two
        // GIFs.
        Intent kittens = new Intent(RuntimeEnvironment.getApplication(), GifsListActivity.class).putExtra(GifsListActivity.KEYWORD, "kitten")
                .putExtra(GifsListActivity.TITLE, "Kittens").putExtra(GifsListActivity.IMAGE_PATH, "themes/kittens");
        GifsListActivity found = Robolectric.buildActivity(GifsListActivity.class, kittens).setup().get();
        RecyclerView list = found.findViewById(R.id.recycler_menu_items);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());

        Intent nothing = new Intent(RuntimeEnvironment.getApplication(), GifsListActivity.class).putExtra(GifsListActivity.KEYWORD, "zebra");
        GifsListActivity none = Robolectric.buildActivity(GifsListActivity.class, nothing).setup().get();
        // With no match, the test waits until loading ends and then expects that no adapter was
        // ever set on the list.
        waitUntil(() -> !none.isDataLoading.get());
        assertNull(((RecyclerView) none.findViewById(R.id.recycler_menu_items)).getAdapter());
    }
}
