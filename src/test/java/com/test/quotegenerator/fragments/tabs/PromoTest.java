/*
 * Drives the Promo tab of StickersMainActivity through Robolectric, where each call to promo is
 * one visit with a fresh activity. The first test taps through two visits, one promoted app each,
 * and then checks that a third visit shows the first header again. The second test taps the button
 * before the header has loaded and expects no activity to start.
 */
package com.test.quotegenerator.fragments.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J29: promo tab: the promoted app opens in the store, and the next visit promotes the next app. */
public class PromoTest extends AppTest {

    /**
     * Each call builds its own visible activity, so calling it again counts as the next visit. The
     * header is compared only after waitUntil's condition, a non-empty tv_promo, holds, because
     * the text is filled in after the tab is shown.
     */
    private static View promo(String header) throws Exception {
        View tab = showTab(Robolectric.buildActivity(StickersMainActivity.class).setup().visible().get(), "Promo");
        waitUntil(() -> ((TextView) tab.findViewById(R.id.tv_promo)).getText().length() > 0);
        assertEquals(header, ((TextView) tab.findViewById(R.id.tv_promo)).getText().toString());
        return tab;
    }

    @Test
    public void eachVisitPromotesTheNextAppInTurn() throws Exception {
        promo("Make your own stickers").findViewById(R.id.btn_try_me).performClick();
        // getNextStartedActivity removes the intent it returns, so the read on the second visit
        // sees only that visit's click.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.example.stickermaker", store.getDataString());

        View second = promo("Good morning wishes every day");
        assertEquals("Get it", ((TextView) second.findViewById(R.id.btn_try_me)).getText().toString());
        // This time the image is tapped rather than the button, so both views must open the store.
        second.findViewById(R.id.iv_promo).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.example.goodmorning",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        promo("Make your own stickers");
    }

    @Test
    public void aTapBeforeTheAppHasLoadedOpensNothing() throws Exception {
        StickersMainActivity main = Robolectric.buildActivity(StickersMainActivity.class).setup().visible().get();
        main.selectTab("Promo");
        // The click comes before any wait, while tv_promo may still be empty, so a null intent
        // means the tap opened nothing. The promo call after it shows that the tab still loads
        // normally.
        main.findViewById(R.id.btn_try_me).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        promo("Make your own stickers");
    }
}
