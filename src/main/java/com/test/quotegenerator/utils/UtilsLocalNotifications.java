/*
 * Schedules and shows the app's local notifications. loadNotifications caches server texts in
 * PrefManager, and getNextNotificationTime, setupAlarmByTime and setupRecipientReminder arm
 * one-shot AlarmManager broadcasts to AlarmReceiver. The show methods build the screen a tap opens
 * and post through the shared private show helper. Each kind of notification has its own fixed id,
 * so a new one of a kind replaces the one still on screen, while different kinds stay side by
 * side.
 */
package com.test.quotegenerator.utils;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.MainActivity;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;
import com.test.quotegenerator.model.NotificationsModel;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.receivers.AlarmReceiver;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Local notifications: the periodic message (its texts come from the server), a reminder to send a
 * chosen text, and a reminder to write to a recipient. All of them go through AlarmReceiver.
 */
public class UtilsLocalNotifications {
    /**
     * Channel id for Android 8.0 and later; all three kinds share this one channel, so the user
     * mutes or keeps them together.
     */
    private static final String CHANNEL_ID = "messages";

    /**
     * Fixed request code, so every call matches the same broadcast PendingIntent and the periodic
     * alarm is replaced rather than added.
     */
    private static final int PERIODIC_REQUEST_CODE = 0;
    /**
     * Notification ids, which show also uses as request codes of the tap PendingIntent, so each
     * kind keeps its own tap intent and extras.
     */
    private static final int NOTIFICATION_ID = 1;
    private static final int REMINDER_NOTIFICATION_ID = 2;
    private static final int RECIPIENT_REMINDER_NOTIFICATION_ID = 3;

    /**
     * Days between periodic notifications, by R.array.notifications_frequency index.
     */
    private static final int[] NOTIFICATION_INTERVAL_DAYS = {1, 3, 7};
    /**
     * Hour of day, on the 24-hour clock, at which periodic notifications fire.
     */
    private static final int NOTIFICATION_HOUR = 10;

    /**
     * Stores the notification texts for AlarmReceiver. A failed request keeps the stored ones.
     */
    public static void loadNotifications() {
        // Asynchronous: it returns at once and the stored texts change later, if at all, so they
        // are not fresh right after this call.
        ApiClient.getInstance().getStaticApiService().getNotifications().enqueue(new Callback<NotificationsModel>() {
            @Override
            public void onResponse(Call<NotificationsModel> call, Response<NotificationsModel> response) {
                // An error status or an empty body is ignored like a failure, keeping the previous
                // texts.
                if (response.isSuccessful() && response.body() != null) {
                    PrefManager.instance().setNotifications(response.body());
                }
            }

            @Override
            public void onFailure(Call<NotificationsModel> call, Throwable t) {
                Logger.e("Load notifications error : " + t.toString());
            }
        });
    }

    /**
     * The chosen number of days from now, at NOTIFICATION_HOUR o'clock.
     */
    public static long getNextNotificationTime() {
        Calendar calendar = Calendar.getInstance();
        // The stored frequency indexes NOTIFICATION_INTERVAL_DAYS, so it must be 0, 1 or 2. Days
        // are added to today's date before the clock is set: with index 1, a call on Monday at
        // 15:20 or at 08:00 gives Thursday 10:00:00.000 either way.
        calendar.add(Calendar.DAY_OF_YEAR, NOTIFICATION_INTERVAL_DAYS[PrefManager.instance().getNotificationFrequency()]);
        calendar.set(Calendar.HOUR_OF_DAY, NOTIFICATION_HOUR);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Local 10:00 turned into epoch milliseconds, the form RTC_WAKEUP expects.
        return calendar.getTimeInMillis();
    }

    /**
     * Replaces the pending periodic alarm.
     */
    public static void setupAlarmByTime(Context context, long time) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        // FLAG_UPDATE_CURRENT with the fixed request code reuses the existing PendingIntent, and
        // setting an alarm with an equal PendingIntent drops the earlier one, so only one periodic
        // alarm is pending. FLAG_IMMUTABLE is required from Android 12.
        setAlarm(context, time, PendingIntent.getBroadcast(context, PERIODIC_REQUEST_CODE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    /**
     * One alarm per recipient: a new reminder for the same recipient replaces the previous one.
     */
    public static void setupRecipientReminder(Context context, long time, String recipientId, String recipientName, String recipientRelation) {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra(AlarmReceiver.RECIPIENT_ID, recipientId);
        intent.putExtra(AlarmReceiver.RECIPIENT_NAME, recipientName);
        intent.putExtra(AlarmReceiver.RECIPIENT_RELATION, recipientRelation);
        // Extras do not count when PendingIntents are compared, so the request code is what
        // separates recipients. Each id hashes to its own code. For the same id,
        // FLAG_UPDATE_CURRENT swaps in the new name and relation, and the new time replaces the
        // old alarm.
        setAlarm(context, time, PendingIntent.getBroadcast(context, ("recipient" + recipientId).hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    private static void setAlarm(Context context, long time, PendingIntent pendingIntent) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Wall-clock time that wakes the device; since Android 4.4 set is inexact, so the
        // broadcast may arrive somewhat after time.
        alarmManager.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
    }

    /**
     * Opens the main screen; the classic one shows the message as its first text when
     * show_notification_as_first_quote is on.
     */
    public static void showNotification(Context context, String message) {
        Intent intent;
        // The stickers home screen only learns that a notification opened it; the message text
        // reaches only the classic screen.
        if (AppConfiguration.isShowStickersAsMainActivity()) {
            intent = new Intent(context, StickersMainActivity.class);
            intent.putExtra(StickersMainActivity.LAUNCH_FROM_NOTIFICATION, true);
        } else {
            intent = new Intent(context, MainActivity.class);
            if (AppConfiguration.isShowNotificationAsFirstQuote()) {
                intent.putExtra(MainActivity.FIRST_QUOTE_TEXT, message);
            }
        }
        show(context, NOTIFICATION_ID, message, intent);
    }

    /**
     * Opens the send screen for the reminded text and picture.
     */
    public static void showReminder(Context context, String textId, String imageName) {
        // The Quote carries only its text id.
        Quote quote = new Quote();
        quote.setTextId(textId);
        Intent intent = new Intent(context, StickersMainActivity.class);
        intent.putExtra("quote", quote);
        // imageName is a bare name; Utils.getImagePrefix supplies the rest of the address.
        intent.putExtra("image_url", Utils.getImagePrefix() + imageName);
        // The shown text is fixed; which text and picture the reminder is about lives only in the
        // tap intent.
        show(context, REMINDER_NOTIFICATION_ID, context.getString(R.string.reminder_text), intent);
    }

    /**
     * Opens the intention choice for that recipient.
     */
    public static void showRecipientReminder(Context context, String recipientId, String recipientName, String recipientRelation) {
        Intent intent = new Intent(context, StickersMainActivity.class);
        intent.putExtra("recipient_id", recipientId);
        intent.putExtra("recipient_relation", recipientRelation);
        // recipientName fills the placeholder of reminder_recipient_text; only the id and relation
        // go into the intent.
        show(context, RECIPIENT_REMINDER_NOTIFICATION_ID,
                String.format(context.getString(R.string.reminder_recipient_text), recipientName), intent);
    }

    private static void show(Context context, int notificationId, String text, Intent intent) {
        // NEW_TASK is needed to start an activity from outside one; CLEAR_TOP closes screens above
        // an existing instance of the target.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // notificationId doubles as request code, so the kinds never overwrite each other's
        // extras, and FLAG_UPDATE_CURRENT puts the latest extras into the intent of the same kind.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Below Android 8.0 there are no channels and the builder ignores CHANNEL_ID. Creating an
        // existing channel again only updates its name and keeps the user's settings, so it runs
        // on every call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // On Android 13 and later nothing is posted unless the notification permission has been
        // granted.
        NotificationManagerCompat.from(context).notify(notificationId, builder.build());
    }
}
