/*
 * Seeds one favorite, a quote with its picture, through GhostAnalytics before the favorites screen
 * is built. The test then checks that page 0 lists the picture and page 1 the text, and that each
 * opens its recommendations screen. page switches the pager and idles the main looper so the
 * fragment's view exists, then returns that fragment's list. The delete action goes through the
 * latest AlertDialog. The negative button keeps everything, while the positive one clears both
 * stores and empties both pages.
 */
package com.test.quotegenerator.fragments.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.recommendation.FavoritesActivity;
import com.test.quotegenerator.activities.recommendation.PicturesRecommendationActivity;
import com.test.quotegenerator.activities.recommendation.TextsRecommendationActivity;
import com.test.quotegenerator.ghostanalytics.GhostAnalytics;
import com.test.quotegenerator.model.texts.Quote;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** J27: favorites: the saved pictures and texts in two tabs, each opening its recommendations; delete all. */
public class FavoritesTest extends AppTest {

    private static RecyclerView page(ViewPager pager, int position) {
        // Without the idle, the page fragment may not have created its view yet, and getView would
        // return nothing to search.
        pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.recycler_menu_items);
    }

    @Test
    public void favoritesOpenTheirRecommendationsAndAreDeletedOnlyWhenConfirmed() throws Exception {
        Quote quote = new Quote();
        quote.setTextId("T0501");
        quote.setPrototypeId("P0501");
        quote.setContent("Always on my mind");
        // One call stores both the picture and the text, as the later checks find one picture on
        // page 0 and the quote on page 1.
        GhostAnalytics.instance().addFavorite(quote, "http://images.example/themes/kittens/orange-square.jpg");
        FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class).setup().visible().get();
        ViewPager pager = activity.findViewById(R.id.vp_items);

        RecyclerView images = page(pager, 0);
        assertEquals(1, images.getAdapter().getItemCount());
        // A favorite picture opens the texts recommendations for that same URL.
        images.getChildAt(0).findViewById(R.id.iv_image).performClick();
        Intent texts = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextsRecommendationActivity.class.getName(), texts.getComponent().getClassName());
        assertEquals("http://images.example/themes/kittens/orange-square.jpg", texts.getStringExtra("image_url"));

        RecyclerView quotes = page(pager, 1);
        assertEquals("Always on my mind", ((TextView) quotes.getChildAt(0).findViewById(R.id.tv_text)).getText().toString());
        // A favorite text opens the pictures recommendations keyed by its text id T0501, not by
        // its prototype id.
        quotes.getChildAt(0).performClick();
        Intent pictures = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicturesRecommendationActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals("T0501", pictures.getStringExtra("quote_id"));

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_delete, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, GhostAnalytics.instance().getFavoriteImages().size());
        toolbar.getMenu().performIdentifierAction(R.id.action_delete, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(GhostAnalytics.instance().getFavoriteImages().isEmpty());
        assertTrue(GhostAnalytics.instance().getFavoritesDatabase().getFavoriteTexts().isEmpty());
        // Both pages are still attached to the pager after deletion, and each list must have been
        // refreshed to zero items.
        assertEquals(2, pager.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(0, ((RecyclerView) pager.getChildAt(i).findViewById(R.id.recycler_menu_items)).getAdapter().getItemCount());
        }
    }
}
