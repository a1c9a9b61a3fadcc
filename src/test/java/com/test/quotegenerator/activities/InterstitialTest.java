/*
 * Checks two timed screens under Robolectric by building each activity and moving the main looper
 * clock forward. The stickers screen starts the welcome screen during setup, and that welcome
 * screen only shows its close button after five seconds. The loading screen is then checked to
 * still be open after ten seconds. PrefManager is created first so that the later
 * PrefManager.instance() check has an instance to read.
 */
package com.test.quotegenerator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** J37: the welcome screen over a resumed stickers screen closes after 5 s; the loading screen waits for its advert. */
public class InterstitialTest extends AppTest {

    @Test
    public void welcomeScreenOffersCloseAfterFiveSeconds() {
        PrefManager.createInstance(RuntimeEnvironment.getApplication());
        StickersMainActivity main = Robolectric.buildActivity(StickersMainActivity.class, new Intent()).setup().get();
        // getNextStartedActivity pops the launch that the stickers screen made during setup, and
        // that launch must be the welcome screen.
        Intent welcome = shadowOf(main).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());

        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        View close = activity.findViewById(R.id.btn_close);
        // The button starts GONE and looper time moves exactly five seconds. It must then be
        // VISIBLE, so it neither shows at once nor waits longer than five seconds.
        assertEquals(View.GONE, close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, close.getVisibility());
        // Showing the welcome screen has already used up its first-time flag.
        assertFalse(PrefManager.instance().isFirstTimeAction("WelcomeActivity"));
        close.performClick();
        assertTrue(activity.isFinishing());

        LoadingScreenActivity loading = Robolectric.buildActivity(LoadingScreenActivity.class, new Intent()).setup().get();
        // Ten seconds of looper time pass without an advert, and the loading screen must not
        // finish by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(loading.isFinishing());
    }
}
