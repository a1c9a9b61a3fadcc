/*
 * Checks the Bot survey tab end to end. The test waits for the command buttons, taps the first
 * answer of the first configured question, and checks three things: PrefManager stored the answer,
 * a comparison line quoting the label appears, and the vote counter for that answer is positive.
 * It then lets three seconds of main-looper time pass so the second question's commands appear.
 * Finally it taps the last command as a skip and checks that nothing is stored and that more than
 * one item is added to the list.
 */
package com.test.quotegenerator.fragments.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;
import com.test.quotegenerator.model.HuggyQuestion;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;

/** J24: survey bot: an answer is saved, voted and shown against the others' answers; skip. */
public class SurveyBotTest extends AppTest {

    @Test
    public void answerIsVotedAndComparedThenTheNextQuestionCanBeSkipped() throws Exception {
        RecyclerView messages = showTab(Robolectric.buildActivity(StickersMainActivity.class).setup().visible().get(), "Bot survey")
                .findViewById(R.id.recycler_menu_items);
        // container_commands may not exist yet, and once it exists its buttons may still be
        // missing, so both are part of the condition.
        waitUntil(() -> messages.findViewById(R.id.container_commands) != null
                && ((ViewGroup) messages.findViewById(R.id.container_commands)).getChildCount() > 0);
        // This view is read again after the second question appears, so the test relies on it
        // being refilled rather than replaced.
        ViewGroup commands = messages.findViewById(R.id.container_commands);

        HuggyQuestion question = AppConfiguration.getSurveyQuestions().get(0);
        HuggyQuestion answer = question.getCommands().get(0);
        TextView choice = commands.getChildAt(0).findViewById(R.id.tv_command);
        assertEquals(answer.getLabel(), choice.getText().toString());
        choice.performClick();
        assertEquals(answer.getId(), PrefManager.instance().getUserAnswer(question.getId()));
        ArrayList<View> result = new ArrayList<>();
        waitUntil(() -> {
            // findViewsWithText appends views whose text contains the string, ignoring case, so
            // result only grows across polls. The wait ends as soon as any message quotes the
            // label.
            messages.findViewsWithText(result, "also chose \"" + answer.getLabel() + "\"", View.FIND_VIEWS_WITH_TEXT);
            return !result.isEmpty();
        });
        // The counter id is built as "survey-", the question id, "-", then the answer id; for
        // example, question q1 and answer a2 give survey-q1-a2.
        assertTrue(ApiClient.getInstance().votingService.getVotes("survey-" + question.getId() + "-" + answer.getId())
                .execute().body().getValue() > 0);

        // Moves the main looper's clock forward three seconds so that callbacks posted with delays
        // up to then run; the second question's commands are expected after this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        HuggyQuestion next = AppConfiguration.getSurveyQuestions().get(1);
        // The skip button is taken as the last command before the click, because the buttons
        // change once it is tapped.
        TextView skip = commands.getChildAt(commands.getChildCount() - 1).findViewById(R.id.tv_command);
        assertEquals(next.getCommands().get(0).getLabel(), ((TextView) commands.getChildAt(0).findViewById(R.id.tv_command)).getText().toString());
        int shown = messages.getAdapter().getItemCount();
        skip.performClick();
        assertNull(PrefManager.instance().getUserAnswer(next.getId()));
        // The list must grow by strictly more than one item, so a single added message fails the
        // check.
        assertTrue(messages.getAdapter().getItemCount() > shown + 1);
        assertFalse(next.getCommands().get(0).getLabel().equals(((TextView) commands.getChildAt(0).findViewById(R.id.tv_command)).getText().toString()));
    }
}
