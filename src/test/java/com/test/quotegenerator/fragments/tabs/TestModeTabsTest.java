/*
 * Exercises the tabs that exist only in test mode. openTab switches test mode on, builds one
 * StickersMainActivity, and builds the activity the tests use from the intent that the first one
 * started, keeping it in main. The filter test opens StickerPalsFilterActivity from the pals tab,
 * turns on two switches, passes the result back to main by hand, then lays the list out to read
 * its first two rows. The other tests tick a recipient in Suggestions and check its preference,
 * its own tab in a later activity, and that it stays ticked while scrolling.
 */
package com.test.quotegenerator.fragments.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.stickers.StickerPalsFilterActivity;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;
import com.test.quotegenerator.adapters.StickersMainPagerAdapter;
import com.test.quotegenerator.model.recipients.Recipient;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** J33, J34: the test-mode tabs: sticker pals and their filter, notifications per recipient. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TestModeTabsTest extends AppTest {

    /**
     * Set by openTab; the filter test reads the activity it started and sends the filter's result
     * back to it.
     */
    private StickersMainActivity main;

    private View openTab(String name) {
        // Switched on before any activity is built, so both activities below are created in test
        // mode.
        AppConfiguration.enableTestMode();
        StickersMainActivity old = Robolectric.buildActivity(StickersMainActivity.class, new Intent()).setup().get();
        // The first activity, built from an empty intent, starts another one. The intent it
        // started is used to build the activity whose tabs the tests read.
        main = Robolectric.buildActivity(StickersMainActivity.class, shadowOf(old).getNextStartedActivity()).setup().get();
        return showTab(main, name);
    }

    @Test
    public void filterNarrowsThePalsToFrenchWomen() throws Exception {
        View tab = openTab(StickersMainPagerAdapter.STICKER_PALS_TAB);
        RecyclerView list = tab.findViewById(R.id.recycler_menu_items);
        // The list counts seven pals plus one more item. After filtering, 2 + 1 means two pals
        // plus that same extra item, which is not at positions 0 or 1, since those rows hold the
        // two names checked below.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7 + 1);

        tab.findViewById(R.id.btn_filter).performClick();
        // The filter button starts the filter activity through main. The intent is kept both to
        // build that activity and to match the result handed back to main.
        Intent filterIntent = shadowOf(main).getNextStartedActivity();
        StickerPalsFilterActivity filter = Robolectric.buildActivity(StickerPalsFilterActivity.class, filterIntent).setup().get();
        // The filter screen names France as the user's country, which is the country
        // switch_country narrows to.
        assertEquals(filter.getString(R.string.filter_user_country, "France"), ((TextView) filter.findViewById(R.id.tv_user_country)).getText().toString());
        filter.findViewById(R.id.switch_female).performClick();
        filter.findViewById(R.id.switch_country).performClick();
        filter.findViewById(R.id.btn_apply).performClick();
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        assertTrue(PrefManager.instance().isFilterWoman() && PrefManager.instance().isFilterCountry());
        // The two activities are built separately, so nothing delivers the result between them.
        // receiveResult hands RESULT_OK to main for the same intent, and the list reload that
        // follows is what the next wait expects.
        shadowOf(main).receiveResult(filterIntent, Activity.RESULT_OK, null);
        waitUntil(() -> list.getAdapter().getItemCount() == 2 + 1);
        // A RecyclerView creates no rows until it is measured and laid out. An exact 1080 by 4000
        // pixel size leaves room for the first rows, so findViewByPosition returns views for
        // positions 0 and 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals("Camille", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.intention_title)).getText().toString());
        assertEquals("Léa", ((TextView) list.getLayoutManager().findViewByPosition(1).findViewById(R.id.intention_title)).getText().toString());
    }

    @Test
    public void checkingARecipientGivesItsOwnTab() throws Exception {
        RecyclerView list = openTab("Suggestions").findViewById(R.id.recycler_items);
        // Laid out as in the filter test so that row 0 exists to read and click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = list.getLayoutManager().findViewByPosition(0);
        Recipient recipient = AppConfiguration.getRecipientsList().get(0);
        assertEquals(recipient.getLocalizedLabel(), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        row.performClick();
        assertTrue(((CheckBox) row.findViewById(R.id.cb_recipient)).isChecked());
        assertTrue(PrefManager.instance().isRecipientNotificationEnabled(recipient.getId()));

        // A new activity is built after the tick, so its pager reflects the recipient that was
        // just enabled.
        StickersMainPagerAdapter tabs = (StickersMainPagerAdapter) ((ViewPager) Robolectric.buildActivity(StickersMainActivity.class, new Intent())
                .setup().get().findViewById(R.id.vp_items)).getAdapter();
        // The tab at index 3 is expected to be named by the recipient's id, not by its localized
        // label.
        assertEquals(recipient.getId(), tabs.getTabName(3));
    }

    @Test
    public void scrollingKeepsEachRecipientsChoice() throws Exception {
        RecyclerView list = openTab("Suggestions").findViewById(R.id.recycler_items);
        // Only 60 pixels high, so few rows are laid out. Ten scrolls of 100 pixels move the first
        // row out of view, and its view can be reused for other recipients, yet the first
        // recipient's preference must stay enabled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 60);
        list.getLayoutManager().findViewByPosition(0).performClick();
        String first = AppConfiguration.getRecipientsList().get(0).getId();
        for (int i = 0; i < 10; i++) {
            list.scrollBy(0, 100);
        }
        assertTrue(PrefManager.instance().isRecipientNotificationEnabled(first));
    }
}
