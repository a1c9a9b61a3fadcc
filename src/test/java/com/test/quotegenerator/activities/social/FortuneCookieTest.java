/*
 * Follows the fortune cookie path from the stickers home screen to the daily message. Each screen
 * is built from the intent captured from the one before, starting with the home side menu and then
 * PickUserActivity. Choosing the second user and confirming the dialog makes the home screen start
 * NotificationMessagesActivity. Choosing phone notifications there opens
 * IncomingNotificationActivity. Its message must match the first daily suggestion fetched directly
 * from the same service.
 */
package com.test.quotegenerator.activities.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.pick.PickUserActivity;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;
import com.test.quotegenerator.network.ApiClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** J44: fortune cookie from the side menu: a user, an intention, the way to be told, the message. */
public class FortuneCookieTest extends AppTest {

    @Test
    public void aFortuneCookieEndsOnTheDailyMessage() throws Exception {
        StickersMainActivity main = Robolectric.buildActivity(StickersMainActivity.class, new Intent()).setup().get();
        main.findViewById(R.id.menu_fortune_cookie).performClick();
        Intent toUsers = shadowOf(main).getNextStartedActivity();
        assertEquals(PickUserActivity.class.getName(), toUsers.getComponent().getClassName());
        PickUserActivity users = Robolectric.buildActivity(PickUserActivity.class, toUsers).setup().get();
        ViewPager pages = users.findViewById(R.id.vp_items);
        waitUntil(() -> pages.getAdapter() != null);
        // Page 1, the second user, is chosen before pressing choose.
        pages.setCurrentItem(1);
        users.findViewById(R.id.btn_choose).performClick();
        assertTrue(users.isFinishing());
        // The dialog appears asynchronously, so the wait both finds the newest dialog and taps its
        // first item.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0, null));

        // The next screen is started by the home activity, not by the finished user picker, so it
        // is read from the home activity's shadow.
        Intent toChannels = shadowOf(main).getNextStartedActivity();
        NotificationMessagesActivity channels = Robolectric.buildActivity(NotificationMessagesActivity.class, toChannels).setup().get();
        channels.findViewById(R.id.btn_phone_notification).performClick();
        assertTrue(channels.isFinishing());
        IncomingNotificationActivity cookie = Robolectric.buildActivity(IncomingNotificationActivity.class,
                shadowOf(channels).getNextStartedActivity()).setup().get();
        // The expected text comes from a synchronous execute() call to the same suggestions
        // service for this device, using the first suggestion.
        String expected = ApiClient.getInstance().getSuggestionsService().getDailySuggestions(AppConfiguration.getDeviceId())
                .execute().body().get(0).getContent();
        TextView message = cookie.findViewById(R.id.tv_message);
        // contentEquals compares against the CharSequence in the TextView, which may not be a
        // String.
        waitUntil(() -> expected.contentEquals(message.getText()));
        cookie.findViewById(R.id.btn_yes).performClick();
        assertTrue(cookie.isFinishing());
    }
}
