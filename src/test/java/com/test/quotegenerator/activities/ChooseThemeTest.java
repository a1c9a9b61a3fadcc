/*
 * Drives the theme round trip across two activities. Main starts the chooser for a result, and the
 * chooser is built from that very intent. A tile click finishes the chooser with RESULT_OK and a
 * parcelable Theme. That result is handed back to Main by hand because the two activities are
 * built separately. The check ends when Main's picture pager shows an image whose URI contains the
 * theme's path.
 */
package com.test.quotegenerator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.images.PicturesPagerAdapter;
import com.test.quotegenerator.model.ThemeResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** J6: the side menu's theme chooser returns a theme, and Main then shows that theme's pictures. */
public class ChooseThemeTest extends AppTest {

    @Test
    public void chosenThemeReplacesMainPictures() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager photos = main.findViewById(R.id.vp_photos);
        // The menu is opened only after the pager has an adapter, so the final check has a
        // PicturesPagerAdapter to read.
        waitUntil(() -> photos.getAdapter() != null);
        main.findViewById(R.id.menu_choose_theme).performClick();
        // The recorded request is taken from the queue, and its intent is reused both to build the
        // chooser and to deliver the result.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ChooseThemeActivity.REQUEST_CODE, request.requestCode);

        ChooseThemeActivity chooser = Robolectric.buildActivity(ChooseThemeActivity.class, request.intent).setup().get();
        RecyclerView list = chooser.findViewById(R.id.recycler_menu_items);
        // At least two children are needed because the tile at index 1 is the one clicked.
        waitUntil(() -> list.getChildCount() > 1);
        ViewGroup tile = (ViewGroup) list.getChildAt(1);
        tile.performClick();
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        Intent result = shadowOf(chooser).getResultIntent();
        ThemeResponse.Theme theme = result.getParcelableExtra(ChooseThemeActivity.THEME_RESULT);
        // The tile's second child is its label; the returned theme's localized label must match
        // the text shown on that tile.
        assertEquals(theme.getLocalizedLabel(), ((TextView) tile.getChildAt(1)).getText().toString());

        // receiveResult delivers RESULT_OK and the chooser's result intent to Main for the
        // original request.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);
        // For a theme whose path is kittens, a URI such as .../kittens/1.jpg matches; the slashes
        // on both sides keep a name like kittens2 from matching.
        waitUntil(() -> ((PicturesPagerAdapter) photos.getAdapter()).getCurrentImageUri().contains("/" + theme.getPath() + "/"));
    }
}
