/*
 * Works through the Vote tab's deck of cards. The send button of the top card opens
 * TranslationActivity with that card as the quote. The like button replaces the top card and adds
 * one to the card's like counter, which is read from the voting service before and after. Dislikes
 * are then clicked until the deck is empty, at which point the tab's no-more view, hidden until
 * then, becomes visible.
 */
package com.test.quotegenerator.fragments.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.TranslationActivity;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** J25: idea cards: send, like and dislike buttons fling the card away and count the vote. */
public class VoteCardsTest extends AppTest {

    @Test
    public void cardsAreSentVotedAndFlungUntilNoneAreLeft() throws Exception {
        // Set before the activity is built, so the tab reads it; the send check below is made
        // under this share mode.
        PrefManager.instance().setShareMode(2);
        View tab = showTab(Robolectric.buildActivity(StickersMainActivity.class).setup().visible().get(), "Vote");
        SwipeFlingAdapterView deck = tab.findViewById(R.id.swipe_flind_adapter_view);
        waitUntil(() -> deck.getSelectedView() != null);

        String text = ((TextView) deck.getSelectedView().findViewById(R.id.tv_text)).getText().toString();
        deck.getSelectedView().findViewById(R.id.btn_send).performClick();
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TranslationActivity.class.getName(), preview.getComponent().getClassName());
        Quote quote = preview.getParcelableExtra("quote");
        assertEquals(text, quote.getContent());
        // The count is read before the like so the later wait can expect exactly one more. The
        // counter id is "card-", the text id, then "-like-yes".
        int likes = ApiClient.getInstance().votingService.getVotes("card-" + quote.getTextId() + "-like-yes").execute().body().getValue();

        deck.getSelectedView().findViewById(R.id.btn_like).performClick();
        // The fling finishes through posted callbacks, and one second of looper time lets the next
        // card become the selected view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(text, ((TextView) deck.getSelectedView().findViewById(R.id.tv_text)).getText().toString());
        // The vote may reach the server after the click returns, so the count is polled until it
        // equals likes + 1.
        waitUntil(() -> ApiClient.getInstance().votingService.getVotes("card-" + quote.getTextId() + "-like-yes")
                .execute().body().getValue() == likes + 1);

        // Index 3 is where the no-more view sits among the tab's children, so adding or reordering
        // the tab's child views breaks this line.
        View noMore = ((ViewGroup) tab).getChildAt(3);
        assertEquals(View.GONE, noMore.getVisibility());
        // Capped at 20 clicks, so a deck that never empties ends the loop and fails on the child
        // count instead of looping forever.
        for (int i = 0; i < 20 && deck.getSelectedView() != null; i++) {
            deck.getSelectedView().findViewById(R.id.btn_dislike).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(0, deck.getChildCount());
        assertEquals(View.VISIBLE, noMore.getVisibility());
    }
}
