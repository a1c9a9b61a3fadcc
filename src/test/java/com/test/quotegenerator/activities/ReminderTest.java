/*
 * Drives the reminder flow end to end under Robolectric. It picks the first recipient tile in
 * SetupReminderActivity and confirms two picker dialogs, then checks the toast, the finished
 * activity and the alarm carrying that recipient's name. Sending the alarm's PendingIntent lets
 * AlarmReceiver post a notification. That notification's content intent then builds
 * StickersMainActivity, whose intentions dialog hands an intention to PopularContentActivity. Each
 * stage reads what the stage before it left in the Robolectric shadows, so the steps only work in
 * this order.
 */
package com.test.quotegenerator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.receivers.AlarmReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** J16: reminder for a recipient -> alarm -> notification -> the app opens that recipient's intentions. */
public class ReminderTest extends AppTest {

    /**
     * Presses the positive button of the platform AlertDialog shown last, then drains the main
     * looper so work posted by the click has run before the caller looks again.
     */
    private static void confirmLatestPicker() {
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reminderNotifiesAndOpensIntentionsForThatRecipient() throws Exception {
        SetupReminderActivity activity = Robolectric.buildActivity(SetupReminderActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.reminder_title), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        ViewGroup tile = (ViewGroup) ((RecyclerView) activity.findViewById(R.id.recycler_menu_items)).getChildAt(0);
        String label = ((TextView) tile.getChildAt(1)).getText().toString();
        assertEquals("My sweetheart", label);
        tile.performClick();
        // Called twice because two pickers appear one after the other, and each call confirms the
        // newest one.
        confirmLatestPicker();
        confirmLatestPicker();

        assertEquals(activity.getString(R.string.reminder_set), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // The delay is measured from the moment of the check, not from when the alarm was set, so
        // the test accepts a window. For example, an alarm set 300000 ms ahead and checked 20 ms
        // later gives 299980, which is inside both bounds.
        long delay = alarm.triggerAtTime - Calendar.getInstance().getTimeInMillis();
        assertTrue(delay > 3 * 60000 && delay <= 5 * 60000);
        assertEquals(label, shadowOf(alarm.operation).getSavedIntent().getStringExtra(AlarmReceiver.RECIPIENT_NAME));

        // Sending the saved PendingIntent delivers what the alarm would deliver; idling lets the
        // receiver's work finish before the notification list is read.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(String.format(activity.getString(R.string.reminder_recipient_text), label),
                shadowOf(notification).getContentText().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(StickersMainActivity.class.getName(), open.getComponent().getClassName());

        StickersMainActivity main = Robolectric.buildActivity(StickersMainActivity.class, open).setup().get();
        // The intentions dialog appears only after StickersMainActivity's setup, so the test waits
        // for an appcompat AlertDialog before taking the RecyclerView out of its custom content
        // area.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        RecyclerView intentions = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        assertEquals(5, intentions.getAdapter().getItemCount());
        // Idling lets the RecyclerView lay out its rows, so child 4, the last of the five items,
        // exists to be clicked.
        shadowOf(Looper.getMainLooper()).idle();
        intentions.getChildAt(4).performClick();
        Intent popular = shadowOf(main).getNextStartedActivity();
        assertEquals(PopularContentActivity.class.getName(), popular.getComponent().getClassName());
        assertEquals("5CDCF2", ((Intention) popular.getParcelableExtra("preselectedIntention")).getIntentionId());
    }
}
