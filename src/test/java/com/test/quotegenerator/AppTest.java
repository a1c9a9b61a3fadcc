/*
 * Shared base for the Robolectric tests. It starts the BackendServer once per class and resets
 * static state before every test. It also offers helpers that run the main looper until
 * asynchronous results arrive, tap views and switch pager tabs. waitUntil is what the other
 * helpers rely on to wait for data, and tap searches a view tree depth-first.
 */
package com.test.quotegenerator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.activities.stickers.StickersMainActivity;
import com.test.quotegenerator.adapters.StickersMainPagerAdapter;
import com.test.quotegenerator.utils.HuggyHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import stubs.server.BackendServer;

/** Base of the app's tests: the server stand-in runs before the application starts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /**
     * Each test is a new process of the app, but statics outlast a test: FileProvider's cache of the
     * files folder (each test has its own), AppConfiguration's test mode and restart request, and
     * what the chat bot remembers.
     */
    @Before
    public void forgetStaticsOfEarlierTests() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Field testMode = AppConfiguration.class.getDeclaredField("sIsTestMode");
        testMode.setAccessible(true);
        testMode.setBoolean(null, false);
        AppConfiguration.isRestartMainActivity();
        Field huggy = HuggyHelper.class.getDeclaredField("instance");
        huggy.setAccessible(true);
        huggy.set(null, null);
    }

    /** Lets the pager get its adapter, has the system recreate the activity, and returns the new pager once it has one. */
    protected static ViewPager recreateOnceLoaded(ActivityController<?> controller, int pagerId) throws Exception {
        ViewPager first = controller.get().findViewById(pagerId);
        // Waits for the first instance's adapter so that the recreation happens after its data has
        // loaded.
        waitUntil(() -> first.getAdapter() != null);
        controller.recreate();
        // After recreate the controller holds the new activity, so the pager is looked up again;
        // the old reference belongs to the destroyed instance.
        ViewPager pager = controller.get().findViewById(pagerId);
        waitUntil(() -> pager.getAdapter() != null);
        return pager;
    }

    /** Runs the main looper until the condition holds; the server's answers arrive from OkHttp's threads. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The deadline is 10 s from the call. The condition is always checked at least once, and
        // it gets one more check after the deadline passes before the error is thrown.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs every task queued on the main looper, including results that background threads
            // posted since the last pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            // The pause gives the network threads time to post their results before the next idle.
            Thread.sleep(20);
        }
    }

    /**
     * Clicks, below view, the item at position of the first list (position >= 0), or else the first
     * view with a click listener that shows text (any such view when text is null).
     */
    protected static boolean tap(View view, int position, String text) {
        // Matches only when searching by text (position < 0). The view needs its own click
        // listener and, when text is given, must be a TextView whose text equals it exactly.
        if (position < 0 && view.hasOnClickListeners() && (text == null || view instanceof TextView && text.contentEquals(((TextView) view).getText()))) {
            return view.performClick();
        }
        if (view instanceof RecyclerView && position >= 0) {
            RecyclerView list = (RecyclerView) view;
            // Forces a 1000 by 4000 layout so that holders exist for the first positions even if
            // the list was never laid out; a position beyond what fits yields no holder, and then
            // false.
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 4000);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            // Inside the row, clicks the first view that has a click listener, which may be the
            // row itself.
            return holder != null && tap(holder.itemView, -1, null);
        }
        // Depth-first over the children in order, and the first successful tap ends the search. A
        // leaf view that doesn't match falls through to false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), position, text)) {
                return true;
            }
        }
        return false;
    }

    /** Shows the stickers home's tab named name and returns its view, also when the system recreated it. */
    protected static View showTab(StickersMainActivity main, String name) {
        ViewPager pager = main.findViewById(R.id.vp_items);
        StickersMainPagerAdapter tabs = (StickersMainPagerAdapter) pager.getAdapter();
        int tab = 0;
        // There is no upper bound, so name must be one of the adapter's tabs.
        while (!tabs.getTabName(tab).equals(name)) {
            tab++;
        }
        // Switching without smooth scroll is immediate, and the idle then lets the page's fragment
        // be created and its view attached.
        pager.setCurrentItem(tab, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Finds the page through the tag form that FragmentPagerAdapter uses, built from the pager
        // id and the position. This also works after a recreation, when the fragments are restored
        // rather than created anew.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_items + ":" + tab).getView();
    }
}
