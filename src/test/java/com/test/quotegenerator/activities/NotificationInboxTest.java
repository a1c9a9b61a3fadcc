/*
 * Opens the notification screen for a signed-in Facebook user and checks the list of incoming
 * messages: two messages, newest first, with the unread one in bold. The read marks and the time
 * of the last incoming message are kept in PrefManager. The screen writes the read marks when it
 * stops, and the bold style only goes away once the adapter rebinds its rows. Without a Facebook
 * id, the list never gets an adapter.
 */
package com.test.quotegenerator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** J19: the signed-in user's incoming messages, newest first, unread in bold, read once seen. */
public class NotificationInboxTest extends AppTest {

    @Test
    public void listsIncomingMessagesNewestFirstAndMarksThemRead() throws Exception {
        PrefManager.instance().setFacebookId("100000000000001");
        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.recycler_menu_items);
        // The test polls until both rows are laid out, because it reads them through getChildAt.
        waitUntil(() -> list.getChildCount() == 2);

        TextView newest = list.getChildAt(0).findViewById(R.id.tv_description);
        assertEquals("Nice to meet you! Tell me about your day.", newest.getText().toString());
        assertEquals("I miss you, come back soon!",
                ((TextView) list.getChildAt(1).findViewById(R.id.tv_description)).getText().toString());
        assertEquals(Typeface.BOLD, newest.getTypeface().getStyle());
        // Loading stores the newest message's time as a string, and m2 is still unread at this
        // point.
        assertEquals("1717322400000", PrefManager.instance().getLastIncomingMessageTime());
        assertFalse(PrefManager.instance().isMessageReaded("m2"));

        // Stopping the activity is the step that marks both messages as read.
        controller.pause().stop();
        assertTrue(PrefManager.instance().isMessageReaded("m1"));
        assertTrue(PrefManager.instance().isMessageReaded("m2"));
        // The row keeps its old typeface until it is rebound. The test notifies the adapter, then
        // measures and lays out the list at a fixed size so the rows rebind before the style is
        // checked.
        list.getAdapter().notifyDataSetChanged();
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        assertEquals(Typeface.NORMAL, newest.getTypeface().getStyle());
    }

    @Test
    public void withoutFacebookAccountTheInboxOpensEmpty() {
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_menu_items);
        // The looper is idled so any queued work runs, and with no Facebook id stored the list
        // still has no adapter.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(list.getAdapter());
    }
}
