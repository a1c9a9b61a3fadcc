/*
 * Checks the quiz flow from the quiz list through answering, submitting, rating and sending. The
 * first test opens the list in pick mode and taps its first quiz. It then builds QuizActivity from
 * the intent the list captured. After answering the first page, the submit action becomes visible.
 * Submitting marks the intention as passed and shows the ratings, where tapping one opens the send
 * chooser. Resuming the list afterwards makes it finish. The second test recreates QuizActivity
 * once it has loaded and checks that answering still reveals submit.
 */
package com.test.quotegenerator.activities.recommendation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.network.DataManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J43: a quiz from the list, its answer, the ratings of all answers, then sending one. */
public class QuizTest extends AppTest {

    @Test
    public void anAnsweredQuizShowsTheRatingsAndSendsTheChosenOne() throws Exception {
        // IS_PICK_MODE is true so that, once the quiz is passed, resuming the list makes it
        // finish.
        ActivityController<QuizListActivity> listController = Robolectric.buildActivity(QuizListActivity.class,
                new Intent().putExtra(QuizListActivity.IS_PICK_MODE, true)).setup();
        QuizListActivity list = listController.get();
        // tap returns a boolean and sits inside waitUntil, so it is retried until the quiz list
        // has a row 0 to tap.
        waitUntil(() -> tap(list.findViewById(R.id.recycler_quiz), 0, null));
        Intent toQuiz = shadowOf(list).getNextStartedActivity();
        // The first quiz in the list is expected to carry intention 9F0A01. That id is asserted
        // again after submitting.
        assertEquals("9F0A01", toQuiz.getStringExtra(QuizActivity.KEY_INTENTION_ID));

        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, toQuiz).setup().get();
        ViewPager answers = quiz.findViewById(R.id.vp_questions);
        waitUntil(() -> answers.getAdapter() != null);
        // Measuring with exact 1000×2000 specs makes the ViewPager populate its pages, so page 0's
        // fragment has a view to tap.
        answers.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        Toolbar toolbar = quiz.findViewById(R.id.toolbar);
        // Submit stays hidden until an answer is chosen, and the later visible assertion depends
        // on this starting state.
        assertFalse(toolbar.getMenu().findItem(R.id.action_submit).isVisible());
        assertTrue(tap(((FragmentStatePagerAdapter) answers.getAdapter()).getItem(0).getView(), -1, null));
        // Draining the main looper runs the posted work that shows the submit item.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(toolbar.getMenu().findItem(R.id.action_submit).isVisible());
        // The action is triggered through the toolbar menu, which takes the same route as a user
        // tap on the item.
        toolbar.getMenu().performIdentifierAction(R.id.action_submit, 0);
        assertTrue(DataManager.isQuizIntentionPassed("9F0A01"));
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.quiz_ratings_content).getVisibility());

        // Rating position 2 is tapped, and the chooser dialog is then found by its
        // "SendChooserDialog" tag after the looper is idled.
        assertTrue(tap(quiz.findViewById(R.id.recycler_quotes_rating), 2, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(quiz.getSupportFragmentManager().findFragmentByTag("SendChooserDialog"));

        // The list was paused while the quiz ran, and resuming it after the pass is what makes it
        // finish.
        listController.pause().resume();
        assertTrue(list.isFinishing());
    }

    @Test
    public void aQuizRecreatedByTheSystemCanStillBeAnswered() throws Exception {
        ActivityController<QuizActivity> controller = Robolectric.buildActivity(QuizActivity.class,
                new Intent().putExtra(QuizActivity.KEY_INTENTION_ID, "9F0A01")).setup();
        // recreateOnceLoaded returns the pager from the recreated activity. The activity is
        // therefore read from the controller afterwards, not kept from before.
        ViewPager answers = recreateOnceLoaded(controller, R.id.vp_questions);
        QuizActivity quiz = controller.get();
        // The recreated pager needs the same measure pass before its first page can be tapped.
        answers.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        assertTrue(tap(((FragmentStatePagerAdapter) answers.getAdapter()).getItem(0).getView(), -1, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((Toolbar) quiz.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_submit).isVisible());
    }
}
