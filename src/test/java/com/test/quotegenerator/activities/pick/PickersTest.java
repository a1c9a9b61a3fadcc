/*
 * Uses StickersGameActivity as the host that asks PickHelper for an image, a user, an intention or
 * a category, then drives the pick screen or dialog and checks what reaches the subscriber. Each
 * pick screen is built from the intent the host started, so the host must exist first, which the
 * @Before method ensures. The tests check four things: a newer image request displaces an older
 * one and is answered only once; the tick stays on the tapped row while scrolling; a recreated
 * user picker still returns the user it shows; and an intention pick with no relation asks for a
 * recipient first.
 */
package com.test.quotegenerator.activities.pick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.stickersgame.StickersGameActivity;
import com.test.quotegenerator.model.MoodMenuItem;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** J46: picks asked for by one screen and answered by a pick screen or dialog. */
public class PickersTest extends AppTest {

    private StickersGameActivity host;

    @Before
    public void openHost() {
        host = Robolectric.buildActivity(StickersGameActivity.class).setup().get();
    }

    @Test
    public void onlyTheNewestRequestGetsThePickedImageAndOnlyOnce() throws Exception {
        // Two requests are made before any answer; the started intent must be for the second, and
        // only its subscriber may receive the picked URL.
        List<String> older = new ArrayList<>();
        List<String> newer = new ArrayList<>();
        PickHelper.with(host).pickImage("themes/kittens", "Cats").subscribe(older::add);
        PickHelper.with(host).pickImage("themes/puppies", "Dogs").subscribe(newer::add);
        Intent toPuppies = shadowOf(host).getNextStartedActivity();
        assertEquals("themes/puppies", toPuppies.getStringExtra(PickImageActivity.IMAGE_PATH));
        PickImageActivity picker = Robolectric.buildActivity(PickImageActivity.class, toPuppies).setup().get();
        waitUntil(() -> tap(picker.findViewById(R.id.recycler_menu_items), 0, null));
        // Advancing the looper by one second lets work posted after the tap run before the
        // finishing state and the delivered URL are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(picker.isFinishing());
        assertTrue(newer.get(0).startsWith("http://cdn.example/themes/puppies/"));
        assertTrue(older.isEmpty());

        // A second delivery after the request was already answered must be ignored, so newer still
        // holds one entry.
        PickHelper.with(picker).onImagePicked("http://cdn.example/themes/puppies/again.jpg");
        assertEquals(1, newer.size());
    }

    @Test
    public void onlyTheTappedImageShowsTheTickWhileTheListScrolls() throws Exception {
        PickHelper.with(host).pickImage("themes/puppies", "Dogs").subscribe(image -> { });
        PickImageActivity picker = Robolectric.buildActivity(PickImageActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_menu_items);
        waitUntil(() -> tap(list, 0, null));
        // At 1000 by 300 only a few rows fit on screen, so twelve scrolls of 200 px recycle row
        // views. A recycled view still showing the tick for any row other than 0 fails the check
        // below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 300);
        for (int i = 0; i < 12; i++) {
            list.scrollBy(0, 200);
            for (int row = 0; row < list.getChildCount(); row++) {
                View child = list.getChildAt(row);
                assertTrue(list.getChildAdapterPosition(child) == 0 || child.findViewById(R.id.iv_selected_indicator).getVisibility() == View.GONE);
            }
        }
    }

    @Test
    public void aUserPickerRecreatedByTheSystemShowsAndHandsBackTheUser() throws Exception {
        AtomicReference<UserProfile> user = new AtomicReference<>();
        PickHelper.with(host).pickUser().subscribe(user::set);
        ActivityController<PickUserActivity> controller = Robolectric.buildActivity(PickUserActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // The picker is recreated before the choice is made, so the name shown and the user
        // delivered must still match afterwards.
        recreateOnceLoaded(controller, R.id.vp_items);
        PickUserActivity users = controller.get();
        String shown = ((TextView) users.findViewById(R.id.tv_user_name)).getText().toString();
        users.findViewById(R.id.btn_choose).performClick();
        assertEquals(user.get().getFacebookFirstName(), shown);
    }

    @Test
    public void anIntentionForNoRelationAsksForTheRecipientFirst() throws Exception {
        AtomicReference<Intention> intention = new AtomicReference<>();
        // A null relation makes the helper ask for a recipient first. The relation tag of the
        // picked recipient, read from PrefManager, must appear in the intention chosen from the
        // dialog that follows.
        PickHelper.with(host).pickIntention(null).subscribe(intention::set);
        PickRecipientActivity recipients = Robolectric.buildActivity(PickRecipientActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(tap(recipients.findViewById(R.id.recycler_menu_items), 0, null));
        assertTrue(recipients.isFinishing());
        String relation = PrefManager.instance().getRecipient().getRelationTypeTag();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0, null));
        assertTrue(intention.get().getRelationTypesString().contains(relation));
    }

    @Test
    public void aCategoryIsPickedInADialog() throws Exception {
        AtomicReference<MoodMenuItem> category = new AtomicReference<>();
        PickHelper.with(host).pickCategory().subscribe(category::set);
        // Tapping row 1 in the category dialog must deliver a category and close the dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 1, null));
        assertNotNull(category.get());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
