/*
 * Plays the stickers game twice through Robolectric, building each activity from the intent the
 * previous one started. The path runs from a theme picture to a user and a presentation text, then
 * to matching photos against profiles in the play screen. The first round pages to the profile
 * whose Facebook id equals that of the first photo and expects the correct-answer state in the end
 * dialog. The second round, in a freshly built and recreated play activity, pages to another
 * profile and expects the wrong-answer state.
 */
package com.test.quotegenerator.activities.stickersgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.pick.PickImageActivity;
import com.test.quotegenerator.activities.pick.PickTextActivity;
import com.test.quotegenerator.adapters.users.UserProfileInfoPageAdapter;
import com.test.quotegenerator.adapters.users.UserProfilePhotoPageAdapter;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** J40: theme, user, presentation, then matching photos to profiles until the round's end. */
public class StickersGameTest extends AppTest {

    @Test
    public void matchingThePhotoOfTheChosenUserWinsAndAnotherPhotoLoses() throws Exception {
        StickersGameActivity game = Robolectric.buildActivity(StickersGameActivity.class).setup().get();
        game.findViewById(R.id.btn_play).performClick();
        Activity themes = Robolectric.buildActivity(StickersGameChooseThemeActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
        assertTrue(tap(themes.findViewById(R.id.recycler_menu_items), 0, null));
        // peekNextStartedActivity reads the intent without consuming it, so the
        // getNextStartedActivity call below still finds it.
        assertEquals("themes/kittens", shadowOf(themes).peekNextStartedActivity().getStringExtra(PickImageActivity.IMAGE_PATH));
        Activity picture = Robolectric.buildActivity(PickImageActivity.class, shadowOf(themes).getNextStartedActivity()).setup().get();
        waitUntil(() -> tap(picture.findViewById(R.id.recycler_menu_items), 0, null));
        // The picture pick is handled by posted work, so the clock is advanced before the next
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // After the picture, the theme screen is what starts the user picker, so this intent is
        // taken from themes again.
        Activity users = Robolectric.buildActivity(StickersGamePickUserActivity.class, shadowOf(themes).getNextStartedActivity()).setup().get();
        waitUntil(() -> tap(users.findViewById(R.id.recycler_menu_items), 1, null));
        Activity text = Robolectric.buildActivity(PickTextActivity.class, shadowOf(users).getNextStartedActivity()).setup().get();
        waitUntil(() -> tap(text.findViewById(R.id.recycler_menu_items), 0, null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The chosen presentation text is stored as the user description.
        assertTrue(PrefManager.instance().getUserDescription().startsWith("P"));

        // The play screen is started by the user picker once the text is picked.
        StickersGamePlayActivity play = Robolectric.buildActivity(StickersGamePlayActivity.class, shadowOf(users).getNextStartedActivity()).setup().get();
        View tutorial = play.findViewById(R.id.container_tutorial);
        tutorial.performClick();
        assertEquals(View.GONE, tutorial.getVisibility());
        ViewPager photos = play.findViewById(R.id.vp_photos);
        ViewPager profiles = play.findViewById(R.id.vp_profile_info);
        // The photo at position 0 is the target. The loop then finds the profile page with the
        // same Facebook id; for example, if it sits on page 2, match ends at 2 and the pager is
        // moved there before match is pressed.
        String target = ((UserProfilePhotoPageAdapter) photos.getAdapter()).getUserProfile(0).getFacebookId();
        assertEquals("100000000000002", target);
        int match = 0;
        while (!target.equals(((UserProfileInfoPageAdapter) profiles.getAdapter()).getUserProfile(match).getFacebookId())) {
            match++;
        }
        profiles.setCurrentItem(match);
        play.findViewById(R.id.btn_match).performClick();
        // The end dialog is a fragment, and idling commits it so the lookup by tag finds it.
        shadowOf(Looper.getMainLooper()).idle();
        View end = ((DialogFragment) play.getSupportFragmentManager().findFragmentByTag("GameEndDialog")).getView();
        assertEquals(View.VISIBLE, end.findViewById(R.id.tv_correct_answer).getVisibility());
        assertEquals("Camille", ((TextView) end.findViewById(R.id.tv_name)).getText().toString());
        end.findViewById(R.id.btn_ok).performClick();
        assertTrue(play.isFinishing());

        // The second round reads its views from replay.get() after recreate, not from the first
        // instance.
        ActivityController<StickersGamePlayActivity> replay = Robolectric.buildActivity(StickersGamePlayActivity.class).setup();
        replay.recreate();
        StickersGamePlayActivity again = replay.get();
        ViewPager otherProfiles = again.findViewById(R.id.vp_profile_info);
        UserProfileInfoPageAdapter others = (UserProfileInfoPageAdapter) otherProfiles.getAdapter();
        // Uses page 1 when page 0 holds the target, otherwise page 0, so the chosen profile is
        // never the target's.
        int other = target.equals(others.getUserProfile(0).getFacebookId()) ? 1 : 0;
        otherProfiles.setCurrentItem(other);
        // The page's name view must show the profile's FacebookFirstName property.
        assertEquals(others.getUserProfile(other).getProperties().get("FacebookFirstName"),
                ((TextView) others.getItem(other).getView().findViewById(R.id.tv_name)).getText().toString());
        again.findViewById(R.id.btn_match).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View lost = ((DialogFragment) again.getSupportFragmentManager().findFragmentByTag("GameEndDialog")).getView();
        assertEquals(View.VISIBLE, lost.findViewById(R.id.tv_wrong_answer).getVisibility());
    }
}
