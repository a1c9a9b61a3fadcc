/*
 * Drives the login screen under Robolectric. Building it schedules an alarm that targets
 * AlarmReceiver. Both ways in, continuing after a gender pick or Facebook login, must start the
 * questions screen and then the tutorial, and mark the user logged in. Picking a language
 * relaunches the login screen, and a user already logged in is sent straight to the main screen.
 * Started intents are popped from the shadow in launch order, so any check that pops them depends
 * on that order.
 */
package com.test.quotegenerator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.mbti.QuestionsActivity;
import com.test.quotegenerator.receivers.AlarmReceiver;
import com.test.quotegenerator.utils.LocaleManager;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

/** J2: login screen: language, continue without Facebook (gender), Facebook login, alarm. */
public class LoginTest extends AppTest {

    /**
     * Pops the next two started intents in order. The first is the questions screen with
     * show_skip_button true, the second is the tutorial. If another launch was popped first, or
     * the order differs, this fails.
     */
    private static void assertOnboardingStarted(ShadowActivity shadow) {
        Intent questions = shadow.getNextStartedActivity();
        assertEquals(QuestionsActivity.class.getName(), questions.getComponent().getClassName());
        assertTrue(questions.getBooleanExtra("show_skip_button", false));
        assertEquals(TutorialActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(PrefManager.instance().isUserLogin());
    }

    @Test
    public void continueWithoutFacebookAsksGenderThenStartsTutorial() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // setup() runs the activity up to resumed, and by then the alarm must be scheduled. Its
        // pending intent is unwrapped to check that it targets AlarmReceiver.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        activity.findViewById(R.id.btn_login_without_facebook).performClick();
        // The test polls until the dialog's fragment tag is found before it casts and reads it.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("GenderChooseDialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("GenderChooseDialog");
        // While the dialog is up the user is not yet logged in. Only the gender pick completes the
        // login.
        assertFalse(PrefManager.instance().isUserLogin());
        ((ViewGroup) dialog.getView().findViewById(R.id.container_gender)).getChildAt(1).performClick();

        // The container's second child was clicked, and it is stored as gender 1.
        assertEquals(1, PrefManager.instance().getSelectedGender());
        assertOnboardingStarted(shadowOf(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void facebookLoginLoadsProfileAndStartsTutorial() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.btn_login_facebook).performClick();
        // Facebook login completes asynchronously, so the test waits for the stored Facebook id.
        // It then checks the first name saved from the same profile.
        waitUntil(() -> "100000000000001".equals(PrefManager.instance().getFacebookId()));
        assertEquals("Alex", PrefManager.instance().getFirstName());
        assertOnboardingStarted(shadowOf(activity));
    }

    @Test
    public void choosingLanguageRestartsInIt() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.container_language)).getChildAt(1).performClick();
        // Clicking the container's second entry stores language index 1. The screen then finishes
        // and starts a fresh login screen.
        assertEquals(1, LocaleManager.getSelectedLanguage(activity));
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInUserGoesStraightToMain() {
        // The login flag is set before the activity is built, so setup forwards to MainActivity
        // and finishes without the login UI.
        PrefManager.instance().setIsUserLogin(true);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
