/*
 * Steps through TutorialActivity's pager with the Next button. It checks each page's title against
 * the tutorial_titles array and that nothing starts before the last press, which shows the
 * get-started hint, starts MainActivity and finishes. A second test recreates the activity after
 * one Next and expects the pages the pager holds to show the first three titles. A third checks
 * that Back clears the login flag and opens LoginActivity.
 */
package com.test.quotegenerator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** J3: tutorial pages, Next up to the last page, then Main; Back returns to login. */
public class TutorialTest extends AppTest {

    @Test
    public void nextWalksThePagesThenOpensMain() {
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_tutorial);
        String[] titles = activity.getResources().getStringArray(R.array.tutorial_titles);
        assertEquals(titles.length, pager.getAdapter().getCount());

        // Each pass checks the current page and then presses Next; idling lets the page change
        // land before the next pass reads getCurrentItem.
        for (int page = 0; page < titles.length; page++) {
            assertEquals(page, pager.getCurrentItem());
            TutorialActivity.TutorialPagerAdapter adapter = (TutorialActivity.TutorialPagerAdapter) pager.getAdapter();
            assertEquals(titles[page], ((TextView) adapter.getItem(page).getView().findViewById(R.id.tv_tutorial)).getText().toString());
            // No activity may start until Next is pressed on the last page.
            assertNull(shadowOf(activity).getNextStartedActivity());
            activity.findViewById(R.id.btn_next).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.tutorial_get_started),
                ((TextView) activity.findViewById(R.id.tv_btn_next_hint)).getText().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTutorialRecreatedByTheSystemKeepsEachPageTitle() {
        ActivityController<TutorialActivity> controller = Robolectric.buildActivity(TutorialActivity.class).setup();
        controller.get().findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        ViewPager pager = controller.get().findViewById(R.id.vp_tutorial);
        // A set is compared because the order of the pager's children need not follow page order.
        // After one Next, page 1 is current, so with ViewPager's default of one page kept on each
        // side the pager holds pages 0, 1 and 2.
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            shown.add(((TextView) pager.getChildAt(i).findViewById(R.id.tv_tutorial)).getText().toString());
        }
        String[] titles = controller.get().getResources().getStringArray(R.array.tutorial_titles);
        assertEquals(new HashSet<>(Arrays.asList(titles[0], titles[1], titles[2])), shown);
    }

    @Test
    public void backLogsOutToLogin() {
        // Login is set first so the test can see Back turn it off.
        PrefManager.instance().setIsUserLogin(true);
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        activity.onBackPressed();
        assertFalse(PrefManager.instance().isUserLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
