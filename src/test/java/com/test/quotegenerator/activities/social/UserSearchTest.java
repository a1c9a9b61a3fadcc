/*
 * Drives the user search screen under Robolectric. search() builds the activity, waits for the
 * search view's text field, types a query and fires the IME search action. The tests then read
 * either the results list, the confirmation dialog and the started profile intent, or the toast
 * shown when nothing matches. Both tests poll with waitUntil, because the adapter and the toast
 * appear only after the search completes.
 */
package com.test.quotegenerator.activities.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J35: a user search lists the matching users, and one opens in the profile; no match shows a notice. */
public class UserSearchTest extends AppTest {

    private static UserSearchActivity search(String query) throws Exception {
        UserSearchActivity activity = Robolectric.buildActivity(UserSearchActivity.class, new Intent()).setup().get();
        // The field is found by the framework's search_src_text id, which exists only once the
        // search view is inflated. Reading it earlier returns null, and setText would then throw.
        waitUntil(() -> activity.findViewById(R.id.search_src_text) != null);
        TextView field = activity.findViewById(R.id.search_src_text);
        field.setText(query);
        // The editor action, not the text change, is what submits the query.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    @Test
    public void foundUserOpensInProfile() throws Exception {
        UserSearchActivity activity = search("cam");
        RecyclerView grid = activity.findViewById(R.id.recycler_items);
        waitUntil(() -> grid.getAdapter() != null);
        assertEquals(1, grid.getAdapter().getItemCount());
        // RecyclerView creates child views only after a measure and layout pass. An exact
        // 1080x2000 size makes findViewByPosition(0) return a row instead of null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 2000);
        View user = grid.getLayoutManager().findViewByPosition(0);
        assertEquals("Camille : QuoteGenerator", ((TextView) user.findViewById(R.id.intention_title)).getText().toString());
        // Clicking the row opens a confirmation dialog, and its positive button must be pressed
        // before the profile screen is started.
        user.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs posted work, so the started intent is recorded before
        // getNextStartedActivity reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        // Both the user id and the device id must reach the profile screen as extras.
        assertEquals("100000000000002", profile.getStringExtra(ProfileActivity.USER_ID));
        assertEquals("a1b2c3d4e5f60002", profile.getStringExtra(ProfileActivity.DEVICE_ID));
    }

    @Test
    public void noMatchShowsANotice() throws Exception {
        UserSearchActivity activity = search("zorro");
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.search_no_results), ShadowToast.getTextOfLatestToast());
        // With no match the adapter is never set, so the check is for null rather than for an
        // empty list.
        assertNull(((RecyclerView) activity.findViewById(R.id.recycler_items)).getAdapter());
    }
}
