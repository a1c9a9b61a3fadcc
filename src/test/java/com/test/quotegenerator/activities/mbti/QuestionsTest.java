/*
 * Answers every question from AppConfiguration.getMbtiQuestions in QuestionsActivity, alternating
 * between the first and second command. For each answer it checks the toolbar counter and the
 * answer saved in PrefManager; at the end it checks an OK result and the final Close. The local
 * tap helper walks the view tree for a visible, clickable TextView with matching text.
 */
package com.test.quotegenerator.activities.mbti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.model.HuggyQuestion;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** J42: the profile questions, answered one page after the other. */
public class QuestionsTest extends AppTest {

    @Test
    public void eachAnswerIsSavedAndLeadsToTheNextQuestionUntilTheEnd() {
        QuestionsActivity questions = Robolectric.buildActivity(QuestionsActivity.class).setup().get();
        ViewPager pager = questions.findViewById(R.id.vp_items);
        Toolbar toolbar = questions.findViewById(R.id.toolbar);
        List<HuggyQuestion> list = AppConfiguration.getMbtiQuestions();
        for (int i = 0; i < list.size(); i++) {
            // The title ends with a counter; for i = 2 with ten questions it ends in " 3 of 10".
            assertTrue(toolbar.getTitle().toString().endsWith(" " + (i + 1) + " of " + list.size()));
            HuggyQuestion question = list.get(i);
            // Measuring the pager at a fixed size and idling the looper gives the page for
            // question i a view to search.
            pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            shadowOf(Looper.getMainLooper()).idle();
            View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i).getView();
            // i % 2 alternates the command: even-numbered questions take the first command and odd
            // ones the second.
            assertTrue(tap(page, question.getCommands().get(i % 2).getLabel()));
            assertEquals(question.getCommands().get(i % 2).getId(), PrefManager.instance().getUserAnswer(question.getId()));
        }
        // After the last answer the pager stays on the final page instead of moving past it.
        assertEquals(list.size() - 1, pager.getCurrentItem());
        assertEquals(Activity.RESULT_OK, shadowOf(questions).getResultCode());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tap(questions.getWindow().getDecorView(), "Close"));
        assertTrue(questions.isFinishing());
    }

    @Test
    public void theQuestionsAtStartCanBeSkipped() {
        QuestionsActivity questions = Robolectric.buildActivity(QuestionsActivity.class,
                new Intent().putExtra(QuestionsActivity.SHOW_SKIP_BUTTON, true)).setup().get();
        questions.findViewById(R.id.btn_skip).performClick();
        assertTrue(questions.isFinishing());
    }

    /** Clicks the shown view with that text under view. */
    private static boolean tap(View view, String text) {
        // All four must hold: shown, with a click listener, a TextView, and text equal to the
        // label. contentEquals compares directly against the CharSequence.
        if (view.isShown() && view.hasOnClickListeners() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        // Children are searched depth first and the first successful click stops the walk; false
        // means nothing under view matched.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
