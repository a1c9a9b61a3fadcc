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
import com.test.quotegenerator.utils.StickersUnlockHolder;
import com.test.quotegenerator.activities.pick.PickImageActivity;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** J32: a bonus theme is unlocked by answering a profile question and leaves the list; a missed guess keeps it locked. */
public class UnlockThemeTest extends AppTest {

    private static View item(RecyclerView list, int position) throws Exception {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void answeringAQuestionUnlocksTheChosenTheme() throws Exception {
        ActivityController<StickersUnlockThemeActivity> controller = Robolectric.buildActivity(StickersUnlockThemeActivity.class, new Intent()).setup();
        RecyclerView themes = controller.get().findViewById(R.id.recycler_menu_items);
        item(themes, 0).performClick();
        int count = themes.getAdapter().getItemCount();
        String id = StickersUnlockHolder.getInstance().getSelectedItem().getId();
        StickersUnlockChooseActivity choose = Robolectric.buildActivity(StickersUnlockChooseActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        choose.findViewById(R.id.btn_answer_questions).performClick();
        choose.findViewById(R.id.btn_animal).performClick();
        PickImageActivity animals = Robolectric.buildActivity(PickImageActivity.class, shadowOf(choose).getNextStartedActivity()).setup().get();
        item(animals.findViewById(R.id.recycler_menu_items), 0).findViewById(R.id.iv_image).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("DBG " + animals.isFinishing() + " " + choose.isShowResult.get() + " " + choose.isUnlockQuestions.get() + " " + id + " " + PrefManager.instance().getUserAnimal());

        assertTrue(PrefManager.instance().isIntentionUnlocked(id));
        assertTrue(PrefManager.instance().getUserAnimal().endsWith("orange-square.jpg"));
        assertEquals(String.format(choose.getString(R.string.guess_success), StickersUnlockHolder.getInstance().getSelectedItem().getLabel()),
                ((TextView) choose.findViewById(R.id.tv_message)).getText().toString());
        choose.findViewById(R.id.btn_yes).performClick();
        assertTrue(choose.isFinishing());
        controller.pause().resume();
        waitUntil(() -> themes.getAdapter().getItemCount() == count - 1);
    }

    @Test
    public void guessingWithoutAnswerBlocksTheGuessAndKeepsTheThemeLocked() throws Exception {
        StickersUnlockThemeActivity list = Robolectric.buildActivity(StickersUnlockThemeActivity.class, new Intent()).setup().get();
        item(list.findViewById(R.id.recycler_menu_items), 0).performClick();
        String id = StickersUnlockHolder.getInstance().getSelectedItem().getId();
        StickersUnlockChooseActivity choose = Robolectric.buildActivity(StickersUnlockChooseActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        choose.findViewById(R.id.btn_guess_stickers).performClick();
        waitUntil(() -> choose.isUnlockQuestions.get() || choose.isShowResult.get());
        assertTrue(PrefManager.instance().isIntentionBlocked(id));
        assertFalse(PrefManager.instance().isIntentionUnlocked(id));
    }
}
