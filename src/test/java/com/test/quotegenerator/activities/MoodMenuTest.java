/*
 * Walks the mood menu as a user would. choose binds every adapter row itself and clicks the row
 * whose second child shows the wanted label. In the two-step flow an intention is picked and then
 * a recipient. The recipient is stored in PrefManager and the main screen starts with the
 * intention as an extra, while Back between the steps brings the first adapter back. Other tests
 * check that resuming after the main screen starts again from a new first step, and that with the
 * one-step flag set, Back after a pick shows the menu again.
 */
package com.test.quotegenerator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.texts.QuotesPagerAdapter;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** J5: mood menu: an intention, then a recipient (Back returns to the first step) -> Main on that intention. */
public class MoodMenuTest extends AppTest {

    /**
     * Creates and binds a new view holder for each position instead of reading the RecyclerView's
     * children. Rows that are off screen or not yet laid out can still be found this way, and each
     * label is read from the item's second child.
     */
    private static void choose(RecyclerView list, String label) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder tile = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(tile, i);
            if (label.equals(((TextView) ((ViewGroup) tile.itemView).getChildAt(1)).getText().toString())) {
                tile.itemView.performClick();
                return;
            }
        }
        // If no row matches, the test fails and names the label that was missing.
        throw new AssertionError(label + " is not offered");
    }

    @Test
    public void intentionThenRecipientOpensMainOnThatIntention() throws Exception {
        MoodMenuActivity activity = Robolectric.buildActivity(MoodMenuActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_menu_items);
        waitUntil(() -> list.getAdapter() != null);
        RecyclerView.Adapter firstStep = list.getAdapter();
        choose(list, "I love you");
        // After this intention is picked, the second step offers exactly one recipient.
        assertEquals(1, list.getAdapter().getItemCount());
        // Back from the second step puts the same first-step adapter instance back and leaves the
        // activity open.
        activity.onBackPressed();
        assertSame(firstStep, list.getAdapter());
        assertFalse(activity.isFinishing());

        choose(list, "I love you");
        choose(list, "My sweetheart");
        assertEquals("Sweetheart", PrefManager.instance().getRecipient().getId());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The intention travels as a parcelable extra under MainActivity.INITIAL_INTENTION, and
        // the test checks its id.
        assertEquals("5CDCF2", ((Intention) intent.getParcelableExtra(MainActivity.INITIAL_INTENTION)).getIntentionId());

        // The captured intent is given to a real MainActivity. Its first quote must belong to the
        // chosen intention, and its label joins the intention and the recipient.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ViewPager quotes = controller.get().findViewById(R.id.vp_quotes);
        waitUntil(() -> quotes.getAdapter() != null);
        assertEquals("5CDCF2", ((QuotesPagerAdapter) quotes.getAdapter()).getSelectedQuote().getIntentionId());
        assertEquals("I love you - My sweetheart", selectedIntentionLabel(controller.get()));

        // the mood menu's choice is taken once: a restart (after a language change) doesn't bring it back
        AppConfiguration.restartMainActivity();
        // Pausing and resuming after restartMainActivity makes the screen start a new copy of
        // itself. The test pops that intent and builds the new copy, whose label must show the
        // recipient alone.
        controller.pause().resume();
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        ViewPager restartedQuotes = restarted.findViewById(R.id.vp_quotes);
        waitUntil(() -> restartedQuotes.getAdapter() != null);
        assertEquals("My sweetheart", selectedIntentionLabel(restarted));
    }

    /**
     * Reads the first child of the category button, which holds the selected label.
     */
    private static String selectedIntentionLabel(MainActivity main) {
        return ((TextView) ((ViewGroup) main.findViewById(R.id.btn_select_category)).getChildAt(0)).getText().toString();
    }

    @Test
    public void afterReturningFromMainAPickStartsAgainFromTheFirstStep() throws Exception {
        ActivityController<MoodMenuActivity> controller = Robolectric.buildActivity(MoodMenuActivity.class).setup();
        MoodMenuActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_menu_items);
        waitUntil(() -> list.getAdapter() != null);
        RecyclerView.Adapter firstStep = list.getAdapter();
        choose(list, "I love you");
        // Both step adapters are kept so the wait after resume can require a third, new adapter.
        RecyclerView.Adapter secondStep = list.getAdapter();
        choose(list, "My sweetheart");
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        // Resuming after the main screen was started must rebuild the first step, with a new
        // adapter and the choose title in the toolbar.
        controller.pause().resume();
        waitUntil(() -> list.getAdapter() != firstStep && list.getAdapter() != secondStep);
        assertEquals(activity.getString(R.string.mood_menu_choose_title), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        choose(list, "I love you");
        assertEquals(1, list.getAdapter().getItemCount());
        // Picking the intention again only moves to its single recipient row, and nothing new is
        // started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backAfterAOneStepPickShowsTheMenuAgain() throws Exception {
        Field oneStep = AppConfiguration.class.getDeclaredField("oneStepMoodMenu");
        oneStep.setAccessible(true);
        // oneStepMoodMenu is a static flag set by reflection before the activity is built, so a
        // single pick starts the main screen at once.
        oneStep.setBoolean(null, true);
        MoodMenuActivity activity = Robolectric.buildActivity(MoodMenuActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_menu_items);
        waitUntil(() -> list.getAdapter() != null);
        RecyclerView.Adapter menu = list.getAdapter();
        choose(list, "Kittens");
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();
        // Back after a one-step pick keeps the same adapter and restores the mood menu title
        // instead of finishing.
        assertSame(menu, list.getAdapter());
        assertEquals(activity.getString(R.string.mood_menu), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    }
}
