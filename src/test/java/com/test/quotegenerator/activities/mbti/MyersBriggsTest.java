/*
 * Signs in with an access token, answers Yes and picks INFP in MyersBriggsActivity. It then
 * follows the people, stickers, messages and opposite-type links, building each target activity
 * from the intent MyersBriggsActivity started. The @After hook clears the token so later tests do
 * not start signed in. A second test opens the screen in pick mode and checks that No leads to
 * QuestionsActivity with its skip button shown, and that the screen finishes.
 */
package com.test.quotegenerator.activities.mbti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.facebook.AccessToken;
import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.stickers.UnlockUserProfileActivity;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J41: the chosen personality type leads to its people, stickers and messages, and its opposite's. */
public class MyersBriggsTest extends AppTest {

    @After
    public void signOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    @Test
    public void aChosenTypeShowsItsPeopleStickersAndMessages() throws Exception {
        AccessToken.setCurrentAccessToken(new AccessToken("100000000000001"));
        ActivityController<MyersBriggsActivity> controller = Robolectric.buildActivity(MyersBriggsActivity.class).setup();
        MyersBriggsActivity mbti = controller.get();
        View screen = mbti.getWindow().getDecorView();
        // assertTrue requires each tap to report success, first on Yes and then on the INFP
        // choice, before the opposite label is read.
        assertTrue(tap(screen, -1, "Yes"));
        assertTrue(tap(screen, -1, "INFP"));
        TextView opposite = mbti.findViewById(R.id.tv_mbti_messages_opposite);
        // INFP's opposite type is expected to be ESTJ, named in the opposite-messages label.
        assertTrue(opposite.getText().toString().contains("ESTJ"));

        mbti.findViewById(R.id.tv_mbti_people).performClick();
        Intent toUsers = shadowOf(mbti).getNextStartedActivity();
        assertEquals("INFP", toUsers.getStringExtra(MyersBriggsActivity.MBTI_PARAMETER));
        UsersActivity users = Robolectric.buildActivity(UsersActivity.class, toUsers).setup().get();
        // The users list is not filled at setup, so the tap on row 1 goes inside waitUntil; that
        // row must carry the user and device ids checked below.
        waitUntil(() -> tap(users.findViewById(R.id.recycler_menu_items), 1, null));
        Intent toProfile = shadowOf(users).getNextStartedActivity();
        assertEquals(UnlockUserProfileActivity.class.getName(), toProfile.getComponent().getClassName());
        assertEquals("100000000000003", toProfile.getStringExtra("user_id"));
        assertEquals("a1b2c3d4e5f60003", toProfile.getStringExtra("device_id"));

        mbti.findViewById(R.id.tv_mbti_stickers).performClick();
        ImagesActivity images = Robolectric.buildActivity(ImagesActivity.class, shadowOf(mbti).getNextStartedActivity()).setup().get();
        waitUntil(() -> tap(images.findViewById(R.id.recycler_menu_items), 0, null));
        mbti.findViewById(R.id.tv_mbti_messages).performClick();
        MessagesActivity messages = Robolectric.buildActivity(MessagesActivity.class, shadowOf(mbti).getNextStartedActivity()).setup().get();
        waitUntil(() -> tap(messages.findViewById(R.id.recycler_menu_items), 0, null));
        assertEquals("Popular", shadowOf(messages).getNextStartedActivity().getStringExtra("context"));

        // The opposite type is expected to have no messages, so success shows up as the no-data
        // toast rather than as a started activity.
        opposite.performClick();
        Robolectric.buildActivity(MessagesActivity.class, shadowOf(mbti).getNextStartedActivity()).setup();
        waitUntil(() -> mbti.getString(R.string.no_data_yet).equals(ShadowToast.getTextOfLatestToast()));

        // The group is checked only after pause and stop, when the choice is expected to be
        // stored; it must then be 7.
        controller.pause().stop();
        assertEquals(7, PrefManager.instance().getMbtiGroup());
    }

    @Test
    public void notKnowingTheTypeAtStartLeadsToTheQuestions() {
        MyersBriggsActivity mbti = Robolectric.buildActivity(MyersBriggsActivity.class,
                new Intent().putExtra(MyersBriggsActivity.IS_PICK_MODE, true)).setup().get();
        mbti.findViewById(R.id.btn_no).performClick();
        Intent toQuestions = shadowOf(mbti).getNextStartedActivity();
        assertEquals(QuestionsActivity.class.getName(), toQuestions.getComponent().getClassName());
        assertTrue(toQuestions.getBooleanExtra(QuestionsActivity.SHOW_SKIP_BUTTON, false));
        assertTrue(mbti.isFinishing());
    }
}
