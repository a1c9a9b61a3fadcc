/*
 * Checks what the main composer screen shows in its two pagers, one of pictures and one of quotes,
 * each followed by an extra end page. startLoaded waits until both pagers have adapters before a
 * test reads them. shareWithMore walks the send chooser to the system share intent and returns the
 * image it streams. The tests cover sharing server and gallery pictures, the end pages, a theme
 * tapped before themes load, recreation by the system, drawer intentions, the floating text menu
 * and quote refresh. Two tests use reflection, one to build an adapter around the private view
 * model and one to switch on a static configuration flag.
 */
package com.test.quotegenerator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionMenu;
import com.mlsdev.rximagepicker.HiddenActivity;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.images.PicturesPagerAdapter;
import com.test.quotegenerator.adapters.texts.QuotesPagerAdapter;
import com.test.quotegenerator.model.ThemeResponse;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.utils.FabMenuHelper;
import com.test.quotegenerator.viewmodel.MainActivityViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J4: main composer: pictures and quotes from the server, share, end page, drawer intentions, text menu. */
public class MainComposerTest extends AppTest {

    /**
     * The adapters are set only once content has loaded, so two non-null adapters mean the screen
     * is ready. Reading the pagers before this point could find null adapters.
     */
    private MainActivity startLoaded() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager photos = activity.findViewById(R.id.vp_photos);
        ViewPager quotes = activity.findViewById(R.id.vp_quotes);
        waitUntil(() -> photos.getAdapter() != null && quotes.getAdapter() != null);
        return activity;
    }

    @Test
    public void showsServerPictureAndQuoteAndSharesThemRendered() throws Exception {
        MainActivity activity = startLoaded();
        ViewPager quotes = activity.findViewById(R.id.vp_quotes);
        Quote quote = ((QuotesPagerAdapter) quotes.getAdapter()).getSelectedQuote();
        // Server quotes must have ids that begin with T. The first page's view must show the
        // selected quote's text.
        assertTrue(quote.getTextId().startsWith("T"));
        assertEquals(quote.getContent(), ((TextView) quotes.getChildAt(0).findViewById(R.id.tv_quote)).getText().toString());
        String picture = ((PicturesPagerAdapter) ((ViewPager) activity.findViewById(R.id.vp_photos)).getAdapter()).getCurrentImageUri();
        // The picture URI is also the assertion message, so a failure shows the actual value.
        assertTrue(picture, picture.startsWith("http://cdn.example/default/"));

        Uri stream = shareWithMore(activity);
        // The shared picture is a rendered file in the app's external files directory. A non-empty
        // file shows that rendering wrote output.
        assertTrue(new File(activity.getExternalFilesDir(null), stream.getLastPathSegment()).length() > 0);

        File photo = new File(activity.getFilesDir(), "photo.jpg");
        // A real JPEG from the stub data is copied into internal storage, so the picker result
        // points at a file that exists.
        Files.copy(Paths.get("stubs/server/data/images/kitten-1.jpg"), photo.toPath());
        FloatingActionMenu pictureMenu = activity.findViewById(R.id.image_fab_menu);
        pictureMenu.open(false);
        FabMenuHelper.findMenuItemByAction(pictureMenu, activity.getString(R.string.image_choose_picture_label)).performClick();
        // The picker library starts HiddenActivity, and HiddenActivity launches the gallery. The
        // test builds it and returns RESULT_OK with the copied file's URI, as if a user had picked
        // it.
        HiddenActivity gallery = Robolectric.buildActivity(HiddenActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(gallery).receiveResult(shadowOf(gallery).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // Idling the looper lets the picked image reach the pictures adapter before its current
        // URI is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.fromFile(photo).toString(), ((PicturesPagerAdapter) ((ViewPager) activity.findViewById(R.id.vp_photos)).getAdapter()).getCurrentImageUri());
        // Sharing again must render the local photo that was picked, not the earlier server
        // picture.
        assertTrue(new File(activity.getExternalFilesDir(null), shareWithMore(activity).getLastPathSegment()).length() > 0);
    }

    /** Shares through the send chooser's last target and returns the picture that the share intent streams. */
    private static Uri shareWithMore(MainActivity activity) throws Exception {
        ((View) activity.findViewById(R.id.iv_main_action).getParent()).performClick();
        // The click shows the send chooser dialog through posted work, so the looper is idled
        // before the dialog is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SendChooserDialog");
        ViewGroup targets = dialog.getView().findViewById(R.id.container);
        // The last child of the target container must be the share more entry. Its title is
        // checked before it is clicked.
        View more = targets.getChildAt(targets.getChildCount() - 1);
        assertEquals(activity.getString(R.string.share_more), ((TextView) more.findViewById(R.id.promotion_title)).getText().toString());
        more.performClick();

        // A one-element array lets the lambda keep the intent it popped, because a lambda can only
        // capture effectively final locals. Every poll pops one intent, so any earlier launch
        // still queued would be used up here.
        Intent[] chooser = new Intent[1];
        waitUntil(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The chooser wraps the real ACTION_SEND intent as EXTRA_INTENT, and that intent carries
        // the JPEG stream URI.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void picturesEndPageHidesShareAndBringsTheNextBatch() throws Exception {
        MainActivity activity = startLoaded();
        ViewPager photos = activity.findViewById(R.id.vp_photos);
        PicturesPagerAdapter adapter = (PicturesPagerAdapter) photos.getAdapter();
        View share = (View) activity.findViewById(R.id.iv_main_action).getParent();
        // The adapter's last position is the end page. It has no image URI, and the share button
        // is GONE there.
        photos.setCurrentItem(adapter.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(adapter.getCurrentImageUri());
        assertEquals(View.GONE, share.getVisibility());

        // Tapping the next hint brings a new batch and returns to page 0. That page has a server
        // picture, and share is visible again.
        activity.findViewById(R.id.tv_next_hint).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, photos.getCurrentItem());
        assertTrue(adapter.getCurrentImageUri().startsWith("http://cdn.example/default/"));
        assertEquals(View.VISIBLE, share.getVisibility());
    }

    @Test
    public void aThemeTappedOnTheEndPageBeforeTheThemesHaveLoadedIsIgnored() throws Exception {
        // The screen starts on a kittens theme passed as the initial_theme extra, so the pictures
        // pager first holds that theme's adapter.
        ThemeResponse.Theme kittens = new ThemeResponse.Theme();
        kittens.setPath("themes/kittens");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("initial_theme", kittens)).setup().get();
        ViewPager photos = activity.findViewById(R.id.vp_photos);
        waitUntil(() -> photos.getAdapter() != null);
        PagerAdapter kittensPictures = photos.getAdapter();
        photos.setCurrentItem(kittensPictures.getCount() - 1);
        View option = activity.findViewById(R.id.btn_option2);
        // Main looper tasks run one at a time only until the end page's option button gets a
        // listener. The first click therefore lands before the themes finish loading, which a full
        // idle would not allow.
        while (!option.hasOnClickListeners()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The early tap must leave the kittens adapter in place. The test waits for the option
        // label to get text, which shows the themes have arrived.
        option.performClick();
        waitUntil(() -> ((TextView) activity.findViewById(R.id.tv_option2)).getText().length() > 0);
        assertSame(kittensPictures, photos.getAdapter());
        // Once the themes have loaded, the same button replaces the pictures adapter.
        option.performClick();
        waitUntil(() -> photos.getAdapter() != kittensPictures);
    }

    @Test
    public void aComposerRecreatedByTheSystemShowsItsPicturesAndQuotes() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ViewPager quotes = recreateOnceLoaded(controller, R.id.vp_quotes);
        // After recreation, idling lets the restored quotes pager draw its first page. That page
        // must show the selected quote's text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(((QuotesPagerAdapter) quotes.getAdapter()).getSelectedQuote().getContent(),
                ((TextView) quotes.getChildAt(0).findViewById(R.id.tv_quote)).getText().toString());
    }

    @Test
    public void drawerIntentionReplacesPicturesAndQuotes() throws Exception {
        MainActivity activity = startLoaded();
        ViewPager quotes = activity.findViewById(R.id.vp_quotes);
        // The daily adapter is kept so the wait below can tell when the intention's quotes replace
        // it.
        QuotesPagerAdapter daily = (QuotesPagerAdapter) quotes.getAdapter();
        activity.findViewById(R.id.btn_select_category).performClick();

        ViewGroup intentions = activity.findViewById(R.id.intentions_container);
        // The drawer's intentions are filled in after a wait, and the loop finds the entry whose
        // title reads Good night.
        waitUntil(() -> intentions.getChildCount() > 0);
        View goodNight = null;
        for (int i = 0; i < intentions.getChildCount(); i++) {
            if ("Good night".equals(((TextView) intentions.getChildAt(i).findViewById(R.id.intention_title)).getText().toString())) {
                goodNight = intentions.getChildAt(i);
            }
        }
        // Both pagers must change: the quotes pager gets a new adapter, and the current picture
        // must come from the good-night special occasion path.
        goodNight.performClick();
        waitUntil(() -> quotes.getAdapter() != daily && ((PicturesPagerAdapter) ((ViewPager) activity.findViewById(R.id.vp_photos))
                .getAdapter()).getCurrentImageUri().contains("specialoccasions/good-night/"));
        // The category button's first child shows the chosen title, and the selected quote carries
        // that intention's id.
        assertEquals("Good night", ((TextView) ((ViewGroup) activity.findViewById(R.id.btn_select_category)).getChildAt(0)).getText().toString());
        assertEquals("D392C1", ((QuotesPagerAdapter) quotes.getAdapter()).getSelectedQuote().getIntentionId());
    }

    @Test
    public void textMenuEditsOrCopiesTheQuoteAndOffersNewTextOnTheEndPage() throws Exception {
        MainActivity activity = startLoaded();
        FloatingActionMenu menu = activity.findViewById(R.id.text_fab_menu);
        ViewPager quotes = activity.findViewById(R.id.vp_quotes);
        Quote quote = ((QuotesPagerAdapter) quotes.getAdapter()).getSelectedQuote();
        String picture = ((PicturesPagerAdapter) ((ViewPager) activity.findViewById(R.id.vp_photos)).getAdapter()).getCurrentImageUri();
        // Menu items are found once by their labels and kept, so their visibility can be checked
        // again after the page changes.
        View edit = FabMenuHelper.findMenuItemByAction(menu, activity.getString(R.string.text_edit_text));
        View newText = FabMenuHelper.findMenuItemByAction(menu, activity.getString(R.string.text_new_text));

        menu.open(false);
        // One second of looper time passes before visibility is read, so posted menu work has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, edit.getVisibility());
        assertEquals(View.GONE, newText.getVisibility());
        // On a quote page, edit starts EditQuoteActivity with the current picture and the quote
        // text as extras.
        edit.performClick();
        Intent editing = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditQuoteActivity.class.getName(), editing.getComponent().getClassName());
        assertEquals(picture, editing.getStringExtra("image_asset"));
        assertEquals(quote.getContent(), editing.getStringExtra("quote_text"));

        menu.open(false);
        FabMenuHelper.findMenuItemByAction(menu, activity.getString(R.string.text_copy_to_clipboard)).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The selected quote's text must be the first item of the primary clip.
        assertEquals(quote.getContent(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // On the last quote page, which is the end page, the menu hides edit and shows new text
        // instead.
        quotes.setCurrentItem(quotes.getAdapter().getCount() - 1);
        menu.open(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, edit.getVisibility());
        assertEquals(View.VISIBLE, newText.getVisibility());
        newText.performClick();
        Intent writing = shadowOf(activity).getNextStartedActivity();
        assertEquals(picture, writing.getStringExtra("image_asset"));
        // New text passes the picture as image_asset but no quote_text extra.
        assertFalse(writing.hasExtra("quote_text"));
    }

    @Test
    public void twentyQuotesRefreshPastTheSecondPageToQuotesAgain() throws Exception {
        MainActivity activity = startLoaded();
        ViewPager pager = activity.findViewById(R.id.vp_quotes);
        // The private view model is read by reflection. This lets an adapter built by hand around
        // twenty local quotes be attached to the real pager.
        Field model = MainActivity.class.getDeclaredField("mainActivityViewModel");
        model.setAccessible(true);
        List<Quote> twenty = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            Quote quote = new Quote();
            quote.setContent("Quote " + i);
            twenty.add(quote);
        }
        QuotesPagerAdapter adapter = new QuotesPagerAdapter(pager, activity.getSupportFragmentManager(), twenty, (MainActivityViewModel) model.get(activity));
        pager.setAdapter(adapter);
        // Two rounds follow: move to the last page, then tap the view of the fragment at that
        // position, and the tap must return true. After the second round the selected quote must
        // be Quote 0 again.
        for (int refresh = 0; refresh < 2; refresh++) {
            pager.setCurrentItem(adapter.getCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(tap(((Fragment) adapter.instantiateItem(pager, adapter.getCount() - 1)).getView(), -1, null));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Quote 0", adapter.getSelectedQuote().getContent());
    }

    @Test
    public void threeWelcomePicturesAreFollowedByTheEndPage() throws Exception {
        Field welcome = AppConfiguration.class.getDeclaredField("showWelcomeTextAndImages");
        welcome.setAccessible(true);
        // The static welcome flag is set through reflection before the activity is built, so the
        // first load sees it.
        welcome.setBoolean(null, true);
        ViewPager photos = startLoaded().findViewById(R.id.vp_photos);
        PicturesPagerAdapter adapter = (PicturesPagerAdapter) photos.getAdapter();
        // With four pages the loop checks pages 0 to 2, each of which must come from the themes
        // path. Its last move goes to page 3, the end page, which has no URI.
        for (int page = 1; page < adapter.getCount(); page++) {
            assertTrue(adapter.getCurrentImageUri().startsWith("http://cdn.example/themes/"));
            photos.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, photos.getCurrentItem());
        assertNull(adapter.getCurrentImageUri());
    }
}
