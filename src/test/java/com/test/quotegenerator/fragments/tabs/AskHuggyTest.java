/*
 * Drives the Ask Huggy chat tab that the main screen's toolbar button opens. Before each test,
 * setup shifts the default time zone so the device clock reads 3 am, then waits for the configured
 * questions to load; after each test, the original zone is restored. askHuggy builds the main
 * activity, clicks the button, reaches the chat fragment's view through the pager adapter and
 * waits until the command row holds buttons. One test taps the first command and follows the
 * resulting send button to the texts screen. The other picks a question by typed words, checks
 * that an empty send adds nothing, and follows a typed message to the preview.
 */
package com.test.quotegenerator.fragments.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.TranslationActivity;
import com.test.quotegenerator.activities.recommendation.TextsRecommendationActivity;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;
import com.test.quotegenerator.adapters.StickersMainPagerAdapter;
import com.test.quotegenerator.model.texts.Quote;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.TimeZone;

/** J23: Ask Huggy chat bot: a question's commands, typed words, sending what the bot shows. */
public class AskHuggyTest extends AppTest {

    /**
     * JUnit 4 makes a new test instance for each test method, so this is read before newRunAtNight
     * changes the default and holds the zone the run started with.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /** Each test runs at 3 am on the device, when the morning and evening daily-message triggers stay off. */
    @Before
    public void newRunAtNight() throws Exception {
        // Takes the current UTC hour h and finds the offset, in the range -12 to 11, that turns it
        // into 3. For example, h = 20 gives floorMod(3 - 20 + 12, 24) - 12 = 19 - 12 = 7, and 20 +
        // 7 = 27 is 3 o'clock. h = 1 gives 14 - 12 = 2.
        int hours = Math.floorMod(3 - (int) (System.currentTimeMillis() / 3600000 % 24) + 12, 24) - 12;
        // %+03d always writes a sign and at least two digits, so 7 becomes GMT+07:00 and -5
        // becomes GMT-05:00. Only whole hours move, so the minutes of the local time stay those of
        // UTC.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", hours)));
        // The chat's first answers come from these questions, so no test may open the tab before
        // the list is filled.
        waitUntil(() -> !AppConfiguration.getHuggyQuestions().isEmpty());
    }

    @After
    public void restoreZone() {
        // Puts back the zone captured in the field so later test classes do not run at the shifted
        // time.
        TimeZone.setDefault(zone);
    }

    /** Opens Ask Huggy by its toolbar button and waits for the bot's first answers. */
    private static View askHuggy() throws Exception {
        StickersMainActivity main = Robolectric.buildActivity(StickersMainActivity.class).setup().visible().get();
        main.findViewById(R.id.btn_ask_huggy).performClick();
        StickersMainPagerAdapter tabs = (StickersMainPagerAdapter) ((ViewPager) main.findViewById(R.id.vp_items)).getAdapter();
        View chat = tabs.getItem(tabs.getAskHuggyIndex()).getView();
        // The commands container sits inside a recycler row, so it can be missing until that row
        // is bound. The check requires the container first, and only then at least one child.
        waitUntil(() -> chat.findViewById(R.id.recycler_menu_items).findViewById(R.id.container_commands) != null
                && ((ViewGroup) chat.findViewById(R.id.recycler_menu_items).findViewById(R.id.container_commands)).getChildCount() > 0);
        return chat;
    }

    @Test
    public void commandShowsAPictureThatGoesToItsTexts() throws Exception {
        RecyclerView messages = askHuggy().findViewById(R.id.recycler_menu_items);
        ViewGroup commands = messages.findViewById(R.id.container_commands);
        TextView first = commands.getChildAt(0).findViewById(R.id.tv_command);
        assertEquals("A cute picture", first.getText().toString());
        // The greeting is the first row. Scrolling to it and idling the main looper lets
        // RecyclerView bind row 0 before its text is read.
        messages.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hi,\nWhat would you like to send today?",
                ((TextView) messages.getChildAt(0).findViewById(R.id.tv_message)).getText().toString());
        // Counted before the click so the test can check that the command adds exactly two rows.
        int shown = messages.getAdapter().getItemCount();
        first.performClick();
        String send = RuntimeEnvironment.getApplication().getString(R.string.send);
        // The bot's answer is done when the first command button is relabelled with the send
        // string.
        waitUntil(() -> {
            TextView command = commands.getChildAt(0).findViewById(R.id.tv_command);
            return command != null && send.equals(command.getText().toString());
        });
        assertEquals(shown + 2, messages.getAdapter().getItemCount());

        // This is the relabelled send button. It starts the texts screen with the shown picture's
        // URL, which the test expects under the kittens theme.
        commands.getChildAt(0).findViewById(R.id.tv_command).performClick();
        Intent texts = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TextsRecommendationActivity.class.getName(), texts.getComponent().getClassName());
        assertTrue(texts.getStringExtra("image_url").startsWith("http://images.example/themes/kittens/"));
    }

    @Test
    public void typedWordsGetAMessageToSend() throws Exception {
        View chat = askHuggy();
        // Choosing this question moves the main pager to the Recipients tab, which the next
        // assertion reads through the adapter's tab name.
        assertTrue(tap(chat, -1, "Ideas for someone"));
        ViewPager tabs = chat.getRootView().findViewById(R.id.vp_items);
        assertEquals("Recipients", ((StickersMainPagerAdapter) tabs.getAdapter()).getTabName(tabs.getCurrentItem()));
        RecyclerView messages = chat.findViewById(R.id.recycler_menu_items);
        int shown = messages.getAdapter().getItemCount();
        // The edit field is still empty, so the send must leave the row count unchanged.
        chat.findViewById(R.id.btn_send).performClick();
        assertEquals(shown, messages.getAdapter().getItemCount());

        ((EditText) chat.findViewById(R.id.ed_message)).setText("I love you");
        // A typed send clears the field, then the bot adds two rows and relabels the first command
        // as send.
        chat.findViewById(R.id.btn_send).performClick();
        assertEquals("", ((EditText) chat.findViewById(R.id.ed_message)).getText().toString());
        ViewGroup commands = messages.findViewById(R.id.container_commands);
        String send = RuntimeEnvironment.getApplication().getString(R.string.send);
        waitUntil(() -> messages.getAdapter().getItemCount() == shown + 2
                && send.equals(((TextView) commands.getChildAt(0).findViewById(R.id.tv_command)).getText().toString()));
        commands.getChildAt(0).findViewById(R.id.tv_command).performClick();
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TranslationActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets the quote the bot offered. findViewsWithText matches views whose text
        // contains the content, so the quote must be visible somewhere in the chat.
        Quote quote = preview.getParcelableExtra("quote");
        ArrayList<View> shownText = new ArrayList<>();
        messages.findViewsWithText(shownText, quote.getContent(), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(shownText.isEmpty());
    }
}
