/*
 * Covers the battle stickers flow, with the Facebook SDK access token set or cleared in each test.
 * Registration with login leads through the presentation pick to the thank-you screen. A signed-in
 * judge goes from the user list and leaderboard to a message pair and the bot guess. An empty pair
 * opens nothing. Each screen is built from the intent the previous one started, and the judge test
 * checks its outcome by polling the stored actions of the first incoming message on the messaging
 * service.
 */
package com.test.quotegenerator.battlestickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.facebook.AccessToken;
import com.google.gson.Gson;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.pick.PickTextActivity;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;
import com.test.quotegenerator.model.messaging.IncomingMessage;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** J39: registration, user list, leaderboard, judging a message pair, guessing the bot. */
public class BattleStickersTest extends AppTest {

    @After
    public void signOut() {
        // The token is static SDK state, so it is cleared after every test to keep one test's
        // sign-in out of the next.
        AccessToken.setCurrentAccessToken(null);
    }

    @Test
    public void registeringSignsInAndSavesTheChosenPresentation() throws Exception {
        // Without a token, registering shows a login dialog.
        AccessToken.setCurrentAccessToken(null);
        GameRegistrationActivity registration = Robolectric.buildActivity(GameRegistrationActivity.class).setup().get();
        registration.findViewById(R.id.btn_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Login is pressed in the dialog, and idling lets the start of the text picker be
        // recorded.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent toPick = shadowOf(registration).getNextStartedActivity();
        assertEquals("D1A4ED", toPick.getStringExtra(PickTextActivity.INTENTION_ID));
        PickTextActivity pick = Robolectric.buildActivity(PickTextActivity.class, toPick).setup().get();
        waitUntil(() -> tap(pick.findViewById(R.id.recycler_menu_items), 0, null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(pick.isFinishing());
        assertTrue(PrefManager.instance().getUserDescription().startsWith("P"));
        // Picking the text finishes both the picker and the registration screen.
        assertTrue(registration.isFinishing());

        ThankYouActivity thanks = Robolectric.buildActivity(ThankYouActivity.class, shadowOf(registration).getNextStartedActivity()).setup().get();
        assertEquals(registration.getString(R.string.battle_stickers_woman_thank_you),
                ((TextView) thanks.findViewById(R.id.tv_description)).getText().toString());
        thanks.findViewById(R.id.btn_close).performClick();
        Intent home = shadowOf(thanks).getNextStartedActivity();
        assertEquals(StickersMainActivity.class.getName(), home.getComponent().getClassName());
        // The home screen is started in a new task.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void aJudgeRatesAUsersMessageAndGuessesTheBot() throws Exception {
        // With a token set beforehand, pressing the dialog's negative button after registering
        // leads to the user list.
        AppConfiguration.enableTestMode();
        AccessToken.setCurrentAccessToken(new AccessToken("100000000000001"));
        GameRegistrationActivity registration = Robolectric.buildActivity(GameRegistrationActivity.class).setup().get();
        registration.findViewById(R.id.btn_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        UserListActivity users = Robolectric.buildActivity(UserListActivity.class, shadowOf(registration).getNextStartedActivity()).setup().get();
        waitUntil(() -> tap(users.findViewById(R.id.recycler_menu_items), 0, null));
        Intent toMessages = shadowOf(users).getNextStartedActivity();
        // The intent for the first user's messages is kept and built only after the leaderboard
        // has been checked.
        assertEquals("100000000000002", toMessages.getStringExtra(IncomingMessagesActivity.FACEBOOK_ID));
        users.<androidx.appcompat.widget.Toolbar>findViewById(R.id.toolbar).getMenu().performIdentifierAction(R.id.action_leaderboard, 0);
        LeaderBoardActivity board = Robolectric.buildActivity(LeaderBoardActivity.class, shadowOf(users).getNextStartedActivity()).setup().get();
        ViewPager pages = board.findViewById(R.id.vp_items);
        // Page 1 of the leaderboard carries the women's rating title.
        assertEquals(board.getString(R.string.rating_woman), pages.getAdapter().getPageTitle(1));
        // The wait retries until page 3 has something to tap.
        waitUntil(() -> tap(pages, 3, null));

        IncomingMessagesActivity messages = Robolectric.buildActivity(IncomingMessagesActivity.class, toMessages).setup().get();
        TextView message = messages.findViewById(R.id.tv_message);
        // The message text appears after loading. Clicking its parent marks this message as the
        // preferred one, which the final check expects as Value m3.
        waitUntil(() -> "Just thinking of you and smiling.".contentEquals(message.getText()));
        ((View) message.getParent()).performClick();

        Intent toGuess = shadowOf(messages).getNextStartedActivity();
        // The pair's other message, passed as OTHER_MESSAGE_ID, is the bot's.
        assertEquals("m3-bot", toGuess.getStringExtra(GuessUserActivity.OTHER_MESSAGE_ID));
        GuessUserActivity guess = Robolectric.buildActivity(GuessUserActivity.class, toGuess).setup().get();
        TextView sender = guess.findViewById(R.id.tv_sender_name);
        waitUntil(() -> "Alex".contentEquals(sender.getText()));
        // Tapping "The user" names m3-bot as the bot message, which is the isBotMessage value
        // expected below.
        tap(guess.getWindow().getDecorView(), -1, "The user");
        assertTrue(guess.isFinishing());

        // The actions are recorded asynchronously, so the wait polls the service until the viewed,
        // preferredMessage and isBotMessage entries for the pair appear. The checks match exact
        // JSON substrings, so they depend on the field names and order Gson writes.
        waitUntil(() -> {
            IncomingMessage m3 = ApiClient.getInstance().getMessagingService().getIncomingMessages("100000000000002").execute().body().get(0);
            String actions = new Gson().toJson(m3.getMessage().getActions());
            return actions.contains("\"Action\":\"viewed\"")
                    && actions.contains("\"Action\":\"preferredMessage\",\"FacebookId\":\"100000000000002\",\"MessageIds\":[\"m3\",\"m3-bot\"],\"Value\":\"m3\"")
                    && actions.contains("\"Action\":\"isBotMessage\",\"FacebookId\":\"100000000000002\",\"MessageIds\":[\"m3\",\"m3-bot\"],\"Value\":\"m3-bot\"");
        });
    }

    @Test
    public void tappingAPairWhenNoneIsWaitingOpensNothing() throws Exception {
        IncomingMessagesActivity messages = Robolectric.buildActivity(IncomingMessagesActivity.class,
                new Intent().putExtra(IncomingMessagesActivity.FACEBOOK_ID, "100000000000003")).setup().get();
        // The clicks wait until loading ends, so they act on the settled, empty state.
        waitUntil(() -> !messages.isDataLoading.get());
        ((View) messages.findViewById(R.id.tv_message).getParent()).performClick();
        ((View) messages.findViewById(R.id.tv_bot_message).getParent()).performClick();
        // With no pair waiting, neither click starts an activity.
        assertNull(shadowOf(messages).getNextStartedActivity());
    }
}
