/*
 * Checks how the app answers a Messenger ACTION_PICK request. Launched with Messenger extras, the
 * reply activity turns on static pick mode and shows pages chosen from the metadata. Tapping the
 * first picture on the first page finishes it with RESULT_OK and a reply intent for the thread,
 * and turns pick mode off. Other tests cover unreadable metadata, a picture picked after system
 * recreation, and a launch without ACTION_PICK, which hands off to the stickers home. The @After
 * hook resets pick mode because it is static.
 */
package com.test.quotegenerator.activities.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.messenger.MessengerUtils;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;
import com.test.quotegenerator.utils.PostCardRenderer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** J45: Messenger opens the app with ACTION_PICK; the picked picture goes back as the activity's result. */
public class MessengerReplyTest extends AppTest {

    /**
     * Runs after every test, so pick mode set by one test never leaks into the next, even when
     * that test fails before the activity clears it.
     */
    @After
    public void leavePickMode() {
        AppConfiguration.setPickMode(false);
    }

    @Test
    public void pickedPictureIsHandedBackToMessengerThread() throws Exception {
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.putExtra(MessengerUtils.EXTRA_THREAD_TOKEN_KEY, "thread-7");
        pick.putExtra(MessengerUtils.EXTRA_METADATA, "{\"intentionId\":\"5CDCF2\",\"imageName\":\"a.jpg\",\"prototypeId\":\"P0501\"}");
        pick.putExtra(MessengerUtils.EXTRA_PARTICIPANTS, "100000000000002");
        FacebookMessengerReplyActivity activity = Robolectric.buildActivity(FacebookMessengerReplyActivity.class, pick).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_items);
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals("I love you", pager.getAdapter().getPageTitle(0));
        // Pick mode is switched on by the activity itself while handling the ACTION_PICK intent.
        assertTrue(AppConfiguration.isPickMode());

        // The first page's fragment view holds the picture list, and the wait below lets it fill
        // before the tap.
        RecyclerView images = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.recycler_menu_items);
        waitUntil(() -> images.getChildCount() > 0);
        images.getChildAt(0).findViewById(R.id.iv_image).performClick();
        waitUntil(activity::isFinishing);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent reply = shadow.getResultIntent();
        // The thread token from the request must come back unchanged so the reply reaches the same
        // conversation.
        assertEquals("thread-7", reply.getStringExtra(MessengerUtils.EXTRA_THREAD_TOKEN_KEY));
        assertEquals("image/jpeg", reply.getType());
        // The reply points at the file from PostCardRenderer.getShareFileUri(), with the JPEG type
        // asserted above.
        assertEquals(PostCardRenderer.getShareFileUri(), reply.getData());
        assertFalse(AppConfiguration.isPickMode());
    }

    @Test
    public void unreadableMetadataShowsDefaultPages() throws Exception {
        Intent pick = new Intent(Intent.ACTION_PICK);
        // Metadata that is not JSON must not stop the screen. It falls back to default pages, with
        // emoji first and daily suggestions last.
        pick.putExtra(MessengerUtils.EXTRA_METADATA, "not json");
        FacebookMessengerReplyActivity activity = Robolectric.buildActivity(FacebookMessengerReplyActivity.class, pick).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_items);
        assertEquals(activity.getString(R.string.emoji), pager.getAdapter().getPageTitle(0));
        assertEquals(activity.getString(R.string.daily_suggestions), pager.getAdapter().getPageTitle(pager.getAdapter().getCount() - 1));
    }

    @Test
    public void aReplyScreenRecreatedByTheSystemStillHandsBackThePickedPicture() throws Exception {
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.putExtra(MessengerUtils.EXTRA_METADATA, "not json");
        ActivityController<FacebookMessengerReplyActivity> controller = Robolectric.buildActivity(FacebookMessengerReplyActivity.class, pick).setup();
        controller.recreate();
        FacebookMessengerReplyActivity activity = controller.get();
        // After recreation the first page is looked up by FragmentPagerAdapter's
        // "android:switcher:<pager id>:<position>" tag, so the test gets the fragment the manager
        // restored.
        RecyclerView images = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_items + ":0")
                .getView().findViewById(R.id.recycler_menu_items);
        waitUntil(() -> images.getChildCount() > 0);
        images.getChildAt(0).findViewById(R.id.iv_image).performClick();
        waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void launchWithoutPickGoesToStickersHome() {
        // Without ACTION_PICK the activity finishes at once and starts StickersMainActivity.
        FacebookMessengerReplyActivity activity = Robolectric.buildActivity(FacebookMessengerReplyActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(StickersMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
