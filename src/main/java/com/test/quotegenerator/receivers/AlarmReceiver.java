/*
 * Handles every alarm broadcast and picks the notification to show from the intent's extras. An
 * intent with TEXT_ID is a reminder and one with RECIPIENT_NAME is a recipient reminder. Any other
 * intent is the recurring notification: it shows a random message in the selected language, then
 * schedules the next alarm.
 */
package com.test.quotegenerator.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.utils.LocaleManager;
import com.test.quotegenerator.utils.Logger;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.UtilsLocalNotifications;

import java.util.List;
import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver {

    //extras for Reminder
    public static final String TEXT_ID = "textId";
    public static final String IMAGE_NAME = "imageName";

    //extras for Recipient Reminder
    public static final String RECIPIENT_ID = "recipientId";
    public static final String RECIPIENT_NAME = "recipientName";
    public static final String RECIPIENT_RELATION = "recipientRelation";

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.i("Alarm received");

        // TEXT_ID is checked first, so an intent carrying both kinds of extras is shown as a plain
        // reminder; neither reminder branch schedules another alarm.
        if (intent.hasExtra(TEXT_ID)) {
            Logger.i("Reminder received");

            UtilsLocalNotifications.showReminder(context, intent.getStringExtra(TEXT_ID), intent.getStringExtra(IMAGE_NAME));
        } else if (intent.hasExtra(RECIPIENT_NAME)) {
            Logger.i("Recipient reminder received");
            UtilsLocalNotifications.showRecipientReminder(
                    context,
                    intent.getStringExtra(RECIPIENT_ID),
                    intent.getStringExtra(RECIPIENT_NAME),
                    intent.getStringExtra(RECIPIENT_RELATION));
        } else {
            // The next alarm is scheduled even when notifications are disabled or no messages
            // exist, so the recurring chain keeps running either way.
            PrefManager prefs = PrefManager.instance();
            if (prefs.isNotificationsEnabled() && prefs.getNotifications() != null) {
                //get notification messages list
                List<String> messages = prefs.getNotifications().getMessages(LocaleManager.getSelectedLanguage(context));

                // The index is drawn from 0 to size-1, e.g. with 3 messages nextInt(3) yields 0, 1
                // or 2. The analytics label keeps at most the first 50 characters, so a
                // 120-character message is sent as its first 50.
                if (messages != null && messages.size() > 0) {
                    //get random element
                    String nextMessageText = messages.get(new Random().nextInt(messages.size()));

                    //show it to user
                    UtilsLocalNotifications.showNotification(context, nextMessageText);
                    //send analytics
                    AnalyticsHelper.sendEvent("NotificationReceived",
                            nextMessageText.substring(0, Math.min(50, nextMessageText.length())));
                }
            }

            //set next time for notification
            UtilsLocalNotifications.setupAlarmByTime(context, UtilsLocalNotifications.getNextNotificationTime());
        }
    }
}
