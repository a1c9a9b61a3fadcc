/*
 * Reaches the recipient settings screen through the settings screen's choose-recipient button. It
 * then unchecks every usual recipient and submits through the toolbar menu. With none marked, the
 * screen shows a hint toast, stays open and saves nothing. Once the second row is marked, every
 * listed recipient is saved with only that one flagged as usual, and the screen finishes.
 */
package com.test.quotegenerator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.model.recipients.Recipient;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J15: usual recipients: at least one must be marked, then the list is saved. */
public class RecipientSettingsTest extends AppTest {

    @Test
    public void submitNeedsOneMarkedRecipientThenSavesAll() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.btn_choose_recipient).performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        RecipientSettingsActivity activity = Robolectric.buildActivity(RecipientSettingsActivity.class, started).setup().get();
        // Idling lets the recipient list lay out its rows before the switches are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_recipients);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Only checked switches are clicked, so every row ends unchecked whatever state it started
        // in.
        for (int i = 0; i < list.getChildCount(); i++) {
            Switch mark = list.getChildAt(i).findViewById(R.id.recipient_switch);
            if (mark.isChecked()) {
                mark.performClick();
            }
        }

        // Submit runs through the toolbar menu's item id, as a tap on the action would.
        toolbar.getMenu().performIdentifierAction(R.id.action_submit, 0);
        assertEquals(activity.getString(R.string.recipients_chose_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A refused submit leaves no recipient list stored in preferences.
        assertNull(PrefManager.instance().getRecipients());

        list.getChildAt(1).findViewById(R.id.recipient_switch).performClick();
        toolbar.getMenu().performIdentifierAction(R.id.action_submit, 0);
        assertEquals(activity.getString(R.string.recipients_saved), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        List<Recipient> saved = PrefManager.instance().getRecipients();
        // One entry is saved per adapter item, in the same order, so index 1 must be the only
        // usual recipient.
        assertEquals(list.getAdapter().getItemCount(), saved.size());
        for (int i = 0; i < saved.size(); i++) {
            assertEquals(i == 1, saved.get(i).getUsualRecipient());
        }
    }
}
