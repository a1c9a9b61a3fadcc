/*
 * Opens the help us dialog from the toolbar's overflow action and works through its rating stars,
 * the rate us child dialog, a share button and a promoted app row. byText returns the first view
 * whose text contains the given string, or null, so it serves for both presence and absence
 * checks. Each click that starts an activity is checked by taking the next intent from the
 * application's queue.
 */
package com.test.quotegenerator.fragments.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** J26: help us (overflow menu): rating stars, thank-you rate dialog, sharing the app, promoted apps. */
public class HelpUsTest extends AppTest {

    private static View byText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    @Test
    public void starsAreSavedFiveAskForAStoreRatingAndSharesGoToTheirApps() throws Exception {
        StickersMainActivity activity = Robolectric.buildActivity(StickersMainActivity.class).setup().visible().get();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_help_us, 0);
        // Idling commits the dialog fragment so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment helpUs = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("HelpUsDialog");
        View tab = helpUs.getView();
        assertNull(byText(tab, "Thank you for your rating"));

        // Three stars are saved and thanked with a toast. The dialog then prompts for five stars,
        // and no rate us dialog is opened.
        tab.findViewById(R.id.star3).performClick();
        assertEquals(3, PrefManager.instance().getAppRating());
        assertEquals(activity.getString(R.string.thank_you), ShadowToast.getTextOfLatestToast());
        assertNotNull(byText(tab, "Five stars"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(helpUs.getChildFragmentManager().findFragmentByTag("ThankYouRateUsDialog"));

        // Five stars turn all five drawables orange, replace the prompt with the thank-you text
        // and open the rate us child dialog.
        tab.findViewById(R.id.star5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, PrefManager.instance().getAppRating());
        for (int star : new int[] {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5}) {
            assertEquals(R.drawable.ic_star_orange, shadowOf(((ImageView) tab.findViewById(star)).getDrawable()).getCreatedFromResId());
        }
        assertNotNull(byText(tab, "Thank you for your rating"));
        assertNull(byText(tab, "Five stars"));
        DialogFragment rateUs = (DialogFragment) helpUs.getChildFragmentManager().findFragmentByTag("ThankYouRateUsDialog");
        ((ViewGroup) ((ViewGroup) rateUs.getView()).getChildAt(2)).getChildAt(1).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link uses the market scheme with this app's own package name.
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());

        byText(tab, "Share on Facebook").performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share intent targets this fixed package and carries the configured website URL as
        // its text.
        assertEquals("com.facebook.katana", share.getPackage());
        assertEquals(AppConfiguration.getWebsiteUrl(), share.getStringExtra(Intent.EXTRA_TEXT));

        ((View) byText(tab, "Daily Poems").getParent()).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.example.dailypoems",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
