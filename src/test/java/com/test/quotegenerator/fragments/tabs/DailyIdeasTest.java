/*
 * Covers the daily suggestions tab, the recipient tabs, the most popular screen and the profile
 * card at the end of the daily list. tab builds a fresh main activity, switches to the named tab
 * with AppTest's showTab and waits until its list has rows. Preference settings are written before
 * the activity is built. Several steps scroll and then idle the main looper, so that RecyclerView
 * binds the rows whose buttons are looked up by id.
 */
package com.test.quotegenerator.fragments.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.TranslationActivity;
import com.test.quotegenerator.activities.pick.PickTextActivity;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;
import com.test.quotegenerator.activities.stickers.StickersMostPopularActivity;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** J22: daily ideas, recipient tabs, most popular screen -> send; profile card. */
public class DailyIdeasTest extends AppTest {

    private static RecyclerView tab(String name) throws Exception {
        RecyclerView list = showTab(Robolectric.buildActivity(StickersMainActivity.class).setup().visible().get(), name)
                .findViewById(R.id.recycler_menu_items);
        waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void chosenRecipientAddsItsIdeasAndAnIdeaIsSent() throws Exception {
        PrefManager.instance().setShareMode(2);
        RecyclerView list = tab("DailySuggestion");
        // The recipient and save buttons sit in the last row. They can only be found by id once
        // scrolling and idling have bound that row.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(R.id.btn_sweetheart).performClick();
        assertTrue(PrefManager.instance().isDailySweetheart());
        RecyclerView.Adapter<?> before = list.getAdapter();
        // Saving replaces the adapter rather than updating it, so comparing references shows when
        // the list has been rebuilt.
        list.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> list.getAdapter() != before);
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // After the rebuild, row 0 is the sweetheart header and row 1 is the first idea, whose
        // send button starts the preview with the same text.
        assertEquals("Ideas for my sweetheart", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        String text = ((TextView) list.getChildAt(1).findViewById(R.id.tv_text)).getText().toString();
        list.getChildAt(1).findViewById(R.id.btn_send).performClick();
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TranslationActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(text, ((Quote) preview.getParcelableExtra("quote")).getContent());
    }

    @Test
    public void recipientTabAndMostPopularScreenShowIdeas() throws Exception {
        // The Mother setting is written before tab builds the activity, and the tab then shows
        // rows for it.
        PrefManager.instance().setRecipientNotifiactionEnabled("Mother", true);
        RecyclerView list = tab("Mother");
        // A recipient tab has no save button and holds at most five items.
        assertNull(list.findViewById(R.id.btn_save));
        assertTrue(list.getAdapter().getItemCount() <= 5);

        Activity main = (Activity) list.getContext();
        // The menu entry is clicked through its view, and the start is recorded on the activity's
        // own shadow.
        main.findViewById(R.id.menu_most_popular).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StickersMostPopularActivity.class.getName(), intent.getComponent().getClassName());
        StickersMostPopularActivity popular = Robolectric.buildActivity(StickersMostPopularActivity.class, intent).setup().visible().get();
        // The most popular screen must hold three pager pages, and its first list row must have a
        // send button.
        assertEquals(3, ((ViewPager) popular.findViewById(R.id.vp_items)).getAdapter().getCount());
        RecyclerView ideas = popular.findViewById(R.id.recycler_menu_items);
        waitUntil(() -> ideas.getChildCount() > 0);
        assertNotNull(ideas.getChildAt(0).findViewById(R.id.btn_send));
    }

    @Test
    public void recipientAndPictureTabsRecreatedByTheSystemStillWork() throws Exception {
        PrefManager.instance().setRecipientNotifiactionEnabled("Mother", true);
        ActivityController<StickersMainActivity> controller = Robolectric.buildActivity(StickersMainActivity.class).setup().visible();
        showTab(controller.get(), "Mother");
        // recreate destroys the activity and builds a new one from saved state, so
        // controller.get() must be called again for the new instance before showTab.
        controller.recreate();
        RecyclerView ideas = showTab(controller.get(), "Mother").findViewById(R.id.recycler_menu_items);
        waitUntil(() -> ideas.getChildCount() > 0);

        RecyclerView pictures = showTab(controller.get(), "I think of you").findViewById(R.id.recycler_menu_items);
        waitUntil(() -> pictures.getChildCount() > 0);
        pictures.getChildAt(0).findViewById(R.id.iv_image).performClick();
        // A picture on the recreated picture tab must still start its screen with this intention
        // id, which shows the tab kept its data through recreation.
        assertEquals("016E91", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("intention_id"));
    }

    @Test
    public void profileCardSavesTheChosenIntroLine() throws Exception {
        RecyclerView list = tab("DailySuggestion");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The animal button stays hidden until an intro line is saved, and the intro line button
        // is hidden afterwards.
        assertEquals(View.GONE, list.findViewById(R.id.btn_animal).getVisibility());
        list.findViewById(R.id.btn_intro_line).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intro line button opens the text picker with this fixed intention id.
        assertEquals("D1A4ED", intent.getStringExtra(PickTextActivity.INTENTION_ID));

        PickTextActivity picker = Robolectric.buildActivity(PickTextActivity.class, intent).setup().visible().get();
        RecyclerView texts = picker.findViewById(R.id.recycler_menu_items);
        waitUntil(() -> texts.getChildCount() > 0);
        texts.getChildAt(0).performClick();
        // The picker finishes and saves the description only after a second of main looper time
        // has passed following the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(picker.isFinishing());
        assertNotNull(PrefManager.instance().getUserDescription());
        // The main activity is still alive, so another idle lets its list rebind the profile card
        // with the new button visibility.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.btn_animal).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.btn_intro_line).getVisibility());
    }
}
