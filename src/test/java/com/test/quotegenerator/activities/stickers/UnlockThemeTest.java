/*
 * Walks the bonus theme unlock flow by building each activity from the intent the previous one
 * started: the theme list, the choose screen, then either the image picker for a profile question
 * or the quiz list. StickersUnlockHolder carries the selected theme between these screens.
 * PrefManager records whether the theme is unlocked and which answer was chosen. laidOut gives
 * each list a fixed size, so its first row exists to be clicked.
 */
package com.test.quotegenerator.activities.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.pick.PickImageActivity;
import com.test.quotegenerator.activities.recommendation.QuizListActivity;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.StickersUnlockHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** J32: a bonus theme is unlocked by answering a profile question and leaves the list; an unpassed quiz unlocks nothing. */
public class UnlockThemeTest extends AppTest {

    /**
     * Waits until the adapter has at least one item, then measures and lays out at an exact
     * 1080x4000 so rows are created and getChildAt(0) is not null.
     */
    private static RecyclerView laidOut(View view) throws Exception {
        RecyclerView list = (RecyclerView) view;
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void answeringAQuestionUnlocksTheChosenTheme() throws Exception {
        ActivityController<StickersUnlockThemeActivity> controller = Robolectric.buildActivity(StickersUnlockThemeActivity.class, new Intent()).setup();
        RecyclerView themes = laidOut(controller.get().findViewById(R.id.recycler_menu_items));
        int count = themes.getAdapter().getItemCount();
        // Clicking the first theme stores it in StickersUnlockHolder and starts the choose screen.
        // Its label is read right away for the success message check.
        themes.getChildAt(0).performClick();
        String label = StickersUnlockHolder.getInstance().getSelectedItem().getLabel();
        StickersUnlockChooseActivity choose = Robolectric.buildActivity(StickersUnlockChooseActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        // Answering questions shows the question buttons, and the animal one starts the image
        // picker.
        choose.findViewById(R.id.btn_answer_questions).performClick();
        choose.findViewById(R.id.btn_animal).performClick();
        PickImageActivity animals = Robolectric.buildActivity(PickImageActivity.class, shadowOf(choose).getNextStartedActivity()).setup().get();
        laidOut(animals.findViewById(R.id.recycler_menu_items)).getChildAt(0).findViewById(R.id.iv_image).performClick();
        // The pick is handled by posted work. Advancing the clock one second lets the unlock, the
        // saved animal and the message all happen before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(PrefManager.instance().isIntentionUnlocked(StickersUnlockHolder.getInstance().getSelectedItem().getId()));
        assertTrue(PrefManager.instance().getUserAnimal().startsWith("http://cdn.example/themes/profileAnimals/"));
        assertEquals(String.format(choose.getString(R.string.guess_success), label), ((TextView) choose.findViewById(R.id.tv_message)).getText().toString());
        choose.findViewById(R.id.btn_yes).performClick();
        assertTrue(choose.isFinishing());
        // Pausing and resuming the list is expected to reload it without the unlocked theme, so
        // the item count drops by one.
        controller.pause().resume();
        waitUntil(() -> themes.getAdapter().getItemCount() == count - 1);

        // The next theme's choose screen hides the animal question, already answered, and shows
        // the flower one.
        laidOut(themes).getChildAt(0).performClick();
        StickersUnlockChooseActivity next = Robolectric.buildActivity(StickersUnlockChooseActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        next.findViewById(R.id.btn_answer_questions).performClick();
        assertEquals(View.GONE, next.findViewById(R.id.btn_animal).getVisibility());
        assertEquals(View.VISIBLE, next.findViewById(R.id.btn_flower).getVisibility());
    }

    @Test
    public void leavingTheQuizUnpassedKeepsTheThemeLocked() throws Exception {
        StickersUnlockThemeActivity list = Robolectric.buildActivity(StickersUnlockThemeActivity.class, new Intent()).setup().get();
        laidOut(list.findViewById(R.id.recycler_menu_items)).getChildAt(0).performClick();
        StickersUnlockChooseActivity choose = Robolectric.buildActivity(StickersUnlockChooseActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        choose.findViewById(R.id.btn_quiz).performClick();
        Intent quiz = shadowOf(choose).getNextStartedActivity();
        QuizListActivity quizzes = Robolectric.buildActivity(QuizListActivity.class, quiz).setup().get();
        // Backing out finishes the quiz list with its default result code. receiveResult hands
        // that code to the choose screen, since the two separately built activities are not
        // linked.
        quizzes.onBackPressed();
        assertTrue(quizzes.isFinishing());
        shadowOf(choose).receiveResult(quiz, shadowOf(quizzes).getResultCode(), null);
        assertFalse(PrefManager.instance().isIntentionUnlocked(StickersUnlockHolder.getInstance().getSelectedItem().getId()));
        // isFirstStep staying true shows that the choose screen went back to its first step.
        assertTrue(choose.isFirstStep.get());
    }
}
