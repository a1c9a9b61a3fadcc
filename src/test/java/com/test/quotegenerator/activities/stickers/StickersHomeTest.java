/*
 * Exercises the main stickers screen through Robolectric. start() builds, resumes and shows the
 * activity for a given launch intent. Each test then drives the tab pager, the navigation drawer,
 * the toolbar menu and the back button, or checks which activity the launch extras start. Started
 * intents are taken one at a time from the shadow's queue, so each getNextStartedActivity call
 * consumes what the previous step launched. The launch-tab test starts the screen three times and
 * expects a different tab each time, so the number and order of starts matter.
 */
package com.test.quotegenerator.activities.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.NotificationActivity;
import com.test.quotegenerator.activities.PopularContentActivity;
import com.test.quotegenerator.activities.SettingsActivity;
import com.test.quotegenerator.activities.TranslationActivity;
import com.test.quotegenerator.activities.WelcomeActivity;
import com.test.quotegenerator.activities.recommendation.FavoritesActivity;
import com.test.quotegenerator.adapters.StickersMainPagerAdapter;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** J20: stickers home: tabs, side menu, overflow menu, back, launch extras, incoming-message badge. */
public class StickersHomeTest extends AppTest {

    private static StickersMainActivity start(Intent intent) {
        // visible() attaches the decor view to a window, which the frame loop in tabsMenusAndBack
        // draws into.
        return Robolectric.buildActivity(StickersMainActivity.class, intent).setup().visible().get();
    }

    @Test
    public void tabsMenusAndBack() throws Exception {
        StickersMainActivity activity = start(new Intent());
        ViewPager pager = activity.findViewById(R.id.vp_items);
        StickersMainPagerAdapter adapter = (StickersMainPagerAdapter) pager.getAdapter();
        // Tab 0 carries the categories title.
        assertEquals(activity.getString(R.string.tab_categories_title), adapter.getPageTitle(0));

        activity.findViewById(R.id.btn_ask_huggy).performClick();
        // The button moves the pager to the tab the adapter names AskHuggy.
        assertEquals("AskHuggy", adapter.getTabName(pager.getCurrentItem()));

        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opening and closing the drawer is animated. Each of five rounds advances the main looper
        // clock by 300 ms and draws the decor view into an 8x8 bitmap, 1.5 seconds in all, so the
        // animation has ended before isDrawerOpen is checked.
        Runnable frames = () -> {
            for (int i = 0; i < 5; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
            }
        };
        // The home item toggles the drawer.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        frames.run();
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        activity.findViewById(R.id.menu_favorites).performClick();
        // Picking a drawer entry starts the favourites screen and also closes the drawer, which
        // the following frames and check confirm.
        assertEquals(FavoritesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        frames.run();
        assertFalse(drawer.isDrawerOpen(Gravity.START));

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // performIdentifierAction runs the toolbar item's handler as if the overflow entry had
        // been chosen.
        toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        toolbar.getMenu().performIdentifierAction(R.id.action_help_us, 0);
        // The help dialog is added by a fragment transaction, and idling commits it before the
        // lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("HelpUsDialog") != null);

        shadowOf(activity).clickMenuItem(android.R.id.home);
        frames.run();
        // While the drawer is open, the first back only closes it and leaves the pager on tab 2,
        // where the AskHuggy button put it.
        activity.onBackPressed();
        frames.run();
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertEquals(2, pager.getCurrentItem());
        // Back from a tab other than the first returns to tab 0 instead of leaving.
        activity.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        // On tab 0 the first back only shows the exit hint, and a second back finishes the
        // activity.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.back_exit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launchExtrasOpenThePreviewOrTheIntentionPicker() throws Exception {
        Quote quote = new Quote();
        quote.setTextId("T0501");
        // A quote and an image URL in the launch intent make the screen start the translation
        // preview at once and pass both on.
        StickersMainActivity activity = start(new Intent().putExtra("quote", quote).putExtra("image_url", "http://images.example/a.jpg"));
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranslationActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("T0501", ((Quote) preview.getParcelableExtra("quote")).getTextId());
        assertEquals("http://images.example/a.jpg", preview.getStringExtra("image_url"));

        // Recipient extras instead open a dialog that lists intentions. The wait needs both the
        // dialog and a child in its custom frame, because the list is added after the dialog is
        // shown.
        activity = start(new Intent().putExtra("recipient_id", "Sweetheart").putExtra("recipient_relation", "47B7E9"));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.custom)).getChildCount() > 0);
        RecyclerView intentions = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.custom)).getChildAt(0);
        waitUntil(() -> intentions.getChildCount() > 0);
        // The label is read from the second child of the first row, so it can be compared with the
        // intention that is passed on.
        String label = ((TextView) ((ViewGroup) intentions.getChildAt(0)).getChildAt(1)).getText().toString();
        intentions.getChildAt(0).performClick();
        Intent popular = shadowOf(activity).getNextStartedActivity();
        assertEquals(PopularContentActivity.class.getName(), popular.getComponent().getClassName());
        // The popular content screen opens in text mode with the tapped intention preselected.
        assertTrue(popular.getBooleanExtra("text_mode", false));
        assertEquals(label, ((Intention) popular.getParcelableExtra("preselectedIntention")).getLabel());
    }

    @Test
    public void laterLaunchesWelcomeBackAndMoveToTheirTab() throws Exception {
        // PrefManager must exist before the launches below, whose outcome depends on its stored
        // state.
        PrefManager.createInstance(RuntimeEnvironment.getApplication());
        StickersMainActivity activity = start(new Intent().putExtra(StickersMainActivity.LAUNCH_FROM_NOTIFICATION, true));
        // The notification flag starts the welcome screen and lands the pager on tab 2.
        assertEquals(WelcomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vp_items)).getCurrentItem());
        // Each further plain launch opens on a different tab, first 1 and then 6, so these starts
        // must stay in this order.
        assertEquals(1, ((ViewPager) start(new Intent()).findViewById(R.id.vp_items)).getCurrentItem());
        assertEquals(6, ((ViewPager) start(new Intent()).findViewById(R.id.vp_items)).getCurrentItem());
    }

    @Test
    public void testModeShowsTheIncomingMessagesBadge() throws Exception {
        // With test mode on and a stored Facebook id, the first start finishes itself and starts
        // StickersMainActivity again. The checks below still read the views of this first
        // instance.
        AppConfiguration.enableTestMode();
        PrefManager.instance().setFacebookId("100000000000001");
        StickersMainActivity activity = start(new Intent());
        assertTrue(activity.isFinishing());
        assertEquals(StickersMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        StickersMainPagerAdapter adapter = (StickersMainPagerAdapter) ((ViewPager) activity.findViewById(R.id.vp_items)).getAdapter();
        // In this mode the tab at position 9 is the sticker pals tab.
        assertEquals(StickersMainPagerAdapter.STICKER_PALS_TAB, adapter.getTabName(9));

        TextView count = activity.findViewById(R.id.tv_incoming_messages_count);
        // The count text stays empty until the incoming messages have loaded.
        waitUntil(() -> count.getText().length() > 0);
        // The expected count is fetched from the messaging service for the same id, so the number
        // of messages is not hard-coded.
        int messages = ApiClient.getInstance().getMessagingService().getIncomingMessages("100000000000001", null).execute().body().size();
        assertEquals(String.valueOf(messages), count.getText().toString());
        activity.findViewById(R.id.btn_incoming_messages).performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
