/*
 * Follows two paths from StickersMainActivity tabs to PopularContentActivity in text mode. The
 * helper tab builds a visible activity, shows the named tab, and waits for rows in
 * recycler_menu_items. In Useful messages, a tapped intention opens the popular texts directly. In
 * Recipients, a tap stores the recipient and shows a dialog whose intention list opens the popular
 * texts, with the chosen intention passed along as an extra.
 */
package com.test.quotegenerator.fragments.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.PopularContentActivity;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J28: useful messages and recipients tabs -> intention -> popular texts. */
public class UsefulMessagesTest extends AppTest {

    private static RecyclerView tab(String name) throws Exception {
        RecyclerView list = showTab(Robolectric.buildActivity(StickersMainActivity.class).setup().visible().get(), name)
                .findViewById(R.id.recycler_menu_items);
        // Rows are added after the tab is shown, so getChildAt(0) in the tests only works once at
        // least one row exists.
        waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void usefulMessageOpensItsPopularTexts() throws Exception {
        RecyclerView list = tab("Useful messages");
        assertEquals("On my way", ((TextView) list.getChildAt(0).findViewById(R.id.intention_title)).getText().toString());
        list.getChildAt(0).performClick();
        Intent popular = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PopularContentActivity.class.getName(), popular.getComponent().getClassName());
        // The default given here is false, so the check passes only when text_mode is set to true.
        assertTrue(popular.getBooleanExtra("text_mode", false));
        assertEquals("7A1E01", ((Intention) popular.getParcelableExtra("preselectedIntention")).getIntentionId());
    }

    @Test
    public void recipientThenIntentionOpensPopularTexts() throws Exception {
        RecyclerView list = tab("Recipients");
        // The label is read as the row's second child, so changing the child order of the row
        // layout breaks this line.
        assertEquals("My sweetheart", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getText().toString());
        list.getChildAt(0).performClick();
        assertEquals("Sweetheart", PrefManager.instance().getRecipient().getId());
        // The dialog may exist before its R.id.custom container has a child, so both are waited
        // for. The intention rows inside it are waited on separately below.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.custom)).getChildCount() > 0);
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView intentions = (RecyclerView) ((ViewGroup) picker.findViewById(R.id.custom)).getChildAt(0);
        waitUntil(() -> intentions.getChildCount() > 0);
        // The label shown in the dialog's first row is kept so it can be compared with the
        // intention that reaches PopularContentActivity.
        String label = ((TextView) ((ViewGroup) intentions.getChildAt(0)).getChildAt(1)).getText().toString();
        intentions.getChildAt(0).performClick();
        Intent popular = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PopularContentActivity.class.getName(), popular.getComponent().getClassName());
        assertTrue(popular.getBooleanExtra("text_mode", false));
        Intention intention = popular.getParcelableExtra("preselectedIntention");
        assertEquals(label, intention.getLabel());
        // The relation types string is only checked to contain this id, so other ids may appear
        // with it.
        assertTrue(intention.getRelationTypesString().contains("47B7E9"));
    }
}
