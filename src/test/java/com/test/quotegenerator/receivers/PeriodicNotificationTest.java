/*
 * Sends the AlarmReceiver broadcast directly and runs the main looper so it is handled, after
 * first waiting for PrefManager to hold the notification texts. The first test checks that one
 * notification is posted, that its text is one of the stored messages, and that tapping it opens
 * MainActivity with that text. The second test turns notifications off and expects none. Both use
 * assertRescheduledForTomorrowAtTen to check that the next alarm again targets AlarmReceiver.
 */
package com.test.quotegenerator.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.activities.MainActivity;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;

/** J17: the periodic alarm shows a random server text and schedules the next one. */
public class PeriodicNotificationTest extends AppTest {

    /**
     * Only the day of year and the hour are compared, so minutes and seconds may be anything. On
     * 31 December, Calendar.add wraps to day 1 of the next year, and the alarm's day is 1 as well,
     * so the check still holds.
     */
    private static void assertRescheduledForTomorrowAtTen(Application app) {
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DAY_OF_YEAR, 1);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(10, at.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void alarmShowsRandomServerTextOpeningMainAndReschedules() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The notification text is checked against PrefManager's stored messages, so they must be
        // loaded before the broadcast.
        waitUntil(() -> PrefManager.instance().getNotifications() != null);
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        // sendBroadcast only queues the delivery; idle runs it on the main looper before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        String text = shadowOf(notification).getContentText().toString();
        // Which message is shown is random, so the test only checks that the text is one of
        // getMessages(0).
        assertTrue(PrefManager.instance().getNotifications().getMessages(0).contains(text));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // The shown text is carried as an extra on the tap intent, so MainActivity receives the
        // same text.
        assertEquals(text, open.getStringExtra(MainActivity.FIRST_QUOTE_TEXT));
        assertRescheduledForTomorrowAtTen(app);
    }

    @Test
    public void notificationsOffShowNothingButKeepTheSchedule() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        waitUntil(() -> PrefManager.instance().getNotifications() != null);
        // Turned off only after the texts are loaded, so nothing but this switch stands between
        // the alarm and a notification.
        PrefManager.instance().setNotificationsEnabled(false);
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();

        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // No notifications are posted, yet the alarm is still rescheduled below, so turning
        // notifications off skips the posting but not the next alarm.
        assertEquals(0, notifications.size());
        assertRescheduledForTomorrowAtTen(app);
    }
}
