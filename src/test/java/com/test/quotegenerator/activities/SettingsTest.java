/*
 * Exercises SettingsActivity. Row clicks in each option container and switch toggles are checked
 * in PrefManager only after the controller pauses and stops the activity. The alarm for
 * AlarmReceiver is checked against the chosen frequency, and leaving with nothing changed
 * schedules nothing. Other tests cover the privacy link, a language row that restarts the screen
 * only on a real change, and a developer-mode dialog opened by a burst of notification-switch
 * toggles.
 */
package com.test.quotegenerator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.DeviceSettingsShadow;
import com.test.quotegenerator.R;
import com.test.quotegenerator.receivers.AlarmReceiver;
import com.test.quotegenerator.utils.LocaleManager;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.Calendar;

/** J14: settings saved on leaving, language restart, privacy link, developer mode. */
public class SettingsTest extends AppTest {

    /**
     * Clicks the child at index row of the container, so a row number is the position of an option
     * view inside that layout, counting from 0.
     */
    private static void clickRow(SettingsActivity activity, int containerId, int row) {
        ((ViewGroup) activity.findViewById(containerId)).getChildAt(row).performClick();
    }

    @Test
    public void choicesAreSavedOnLeavingAndAlarmFollowsFrequency() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();
        clickRow(activity, R.id.container_gender, 1);
        clickRow(activity, R.id.container_age, 2);
        clickRow(activity, R.id.container_relationship, 1);
        clickRow(activity, R.id.container_notifications, 2);
        activity.findViewById(R.id.switch_preview).performClick();
        // Turning the notifications switch off hides the frequency container, which the next
        // assertion checks.
        activity.findViewById(R.id.switch_notifications).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.container_notifications).getVisibility());
        // Preferences are read back only after pause and stop, because the assertions below expect
        // the choices to be saved on leaving the screen.
        controller.pause().stop();

        PrefManager prefs = PrefManager.instance();
        assertEquals(1, prefs.getSelectedGender());
        assertEquals(2, prefs.getSelectedAge());
        assertEquals(1, prefs.getSelectedRelationship());
        // Frequency row 2 was clicked above, and the alarm below is expected 7 days ahead at hour
        // 10.
        assertEquals(2, prefs.getNotificationFrequency());
        assertFalse(prefs.isShowPreview());
        assertFalse(prefs.isNotificationsEnabled());

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The expected day comes from the current clock, so only day-of-year and hour are
        // compared. A run on day 100 expects an alarm on day 107 at 10; near year end,
        // Calendar.add wraps into the next year in the same way the alarm time does.
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DAY_OF_YEAR, 7);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(10, at.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void unchangedFrequencyLeavesAlarmAlone() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        // Leaving without changing anything must schedule no alarm at all.
        controller.pause().stop();
        assertTrue(shadowOf(controller.get().getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
    }

    @Test
    public void privacyLinkAndLanguageChangeRestartOnlyOnRealChange() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.findViewById(R.id.btn_privacy_policy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://quotes-app.example/privacy-policy/", privacy.getDataString());

        // Clicking row 0 must neither finish the activity nor start one, which is what an
        // unchanged language is expected to do.
        clickRow(activity, R.id.container_language, 0);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Row 1 differs from the current choice, so the screen finishes, a fresh SettingsActivity
        // is started and the flag asking the main activity to restart is set.
        clickRow(activity, R.id.container_language, 1);
        assertEquals(1, LocaleManager.getSelectedLanguage(activity));
        assertTrue(activity.isFinishing());
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppConfiguration.isRestartMainActivity());
    }

    @Test
    public void elevenSwitchTogglesWithinSixSecondsTurnOnDeveloperMode() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Ten toggles, a six-second idle, then ten more. The first burst must stop counting once
        // the clock has moved on, so the 20th toggle leaves test mode off and only the 21st, the
        // eleventh of the new burst, turns it on.
        for (int i = 0; i < 10; i++) {
            activity.findViewById(R.id.switch_notifications).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        for (int i = 0; i < 10; i++) {
            activity.findViewById(R.id.switch_notifications).performClick();
        }
        assertFalse(AppConfiguration.isTestMode());
        activity.findViewById(R.id.switch_notifications).performClick();
        assertTrue(AppConfiguration.isTestMode());

        // The dialog shows the device id that DeviceSettingsShadow supplies, so its text is
        // compared with that shadow's constant.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("DeveloperModeDialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DeveloperModeDialog");
        assertEquals("Device id: " + DeviceSettingsShadow.DEVICE_ID,
                ((TextView) dialog.getView().findViewById(R.id.tv_device_id)).getText().toString());
        assertEquals("App version: 1.0", ((TextView) dialog.getView().findViewById(R.id.tv_app_version)).getText().toString());
        // The wait is for the tag to disappear, so closing must remove the fragment, not merely
        // hide it.
        dialog.getView().findViewById(R.id.btn_close).performClick();
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("DeveloperModeDialog") == null);
    }
}
