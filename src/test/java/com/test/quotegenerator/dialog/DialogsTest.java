/*
 * Shows each dialog fragment on a StickersGameActivity host built fresh before every test, then
 * reads the dialog's view through shown(), which idles the main looper and looks the fragment up
 * by tag. tapNear walks a view tree and clicks either the clickable ancestor of a matching text or
 * a list row. It returns whether a click happened, so tests can assert that an option is missing
 * as well as present. quotes() fetches texts for one intention id from the core API service.
 */
package com.test.quotegenerator.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.TranslationActivity;
import com.test.quotegenerator.activities.recommendation.PicturesRecommendationActivity;
import com.test.quotegenerator.activities.stickersgame.StickersGameActivity;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** J48: what the notification settings, print and send, share settings, text list and vote card dialogs do. */
public class DialogsTest extends AppTest {

    /**
     * The controller is kept so a test can recreate the host, after which host must be read from
     * it again.
     */
    private ActivityController<StickersGameActivity> controller;
    private AppCompatActivity host;

    @Before
    public void openHost() {
        controller = Robolectric.buildActivity(StickersGameActivity.class).setup();
        host = controller.get();
    }

    @Test
    public void notificationSettingsSaveTheFrequencyAndListTheRecipients() {
        NotificationSettingsDialog.show(host);
        View dialog = shown("NotificationSettingsDialog");
        // Choosing the "Every 3 days" option stores frequency 1.
        assertTrue(tapNear(dialog, -1, "Every 3 days"));
        assertEquals(1, PrefManager.instance().getNotificationFrequency());
        RecyclerView recipients = dialog.findViewById(R.id.recycler_items);
        // The dialog shows one row per configured recipient.
        assertEquals(AppConfiguration.getRecipientsList().size(), recipients.getAdapter().getItemCount());
        dialog.findViewById(R.id.btn_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing removes the fragment once the transaction has run.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("NotificationSettingsDialog"));
    }

    @Test
    public void aPrintOptionEndsInTheNotImplementedNotice() {
        PrintAndSendDialog.show(host);
        // Choosing a print option dismisses this dialog and shows the not-implemented one in its
        // place.
        assertTrue(tapNear(shown("PrintAndSendDialog"), -1, "Flowers"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("PrintAndSendDialog"));
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("NotImplementedServiceDialog"));
    }

    @Test
    public void sharingWithOtherAppsIsRememberedAndPreviewsTheQuote() throws Exception {
        Quote quote = quotes().get(0);
        ShareSettingsDialog.show(host, "http://images.example/themes/kittens/orange-square.jpg", quote);
        shown("ShareSettingsDialog").findViewById(R.id.btn_use_other_apps).performClick();
        // The other-apps choice is saved as share mode 2.
        assertEquals(2, PrefManager.instance().getShareMode());
        Intent preview = shadowOf(host).getNextStartedActivity();
        assertEquals(TranslationActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(quote.getTextId(), preview.<Quote>getParcelableExtra("quote").getTextId());

        // With a null quote, the same button opens the send chooser instead of the preview.
        ShareSettingsDialog.show(host, "http://images.example/themes/kittens/orange-square.jpg", null);
        shown("ShareSettingsDialog").findViewById(R.id.btn_use_other_apps).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("SendChooserDialog"));
    }

    @Test
    public void theTextListShowsFourTextsAndOpensPicturesForTheChosenOneAlsoAfterTheSystemRecreatedIt() throws Exception {
        List<Quote> quotes = quotes();
        TextListDialog.show(host, quotes);
        // The dialog is committed before recreate, so it is saved with the activity state and
        // found by tag in the new instance.
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        host = controller.get();
        RecyclerView list = shown("TextListDialog").findViewById(R.id.recycler_menu_items);
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(tapNear(list, 1, null));
        Intent pictures = shadowOf(host).getNextStartedActivity();
        assertEquals(PicturesRecommendationActivity.class.getName(), pictures.getComponent().getClassName());
        // The chosen row's text id and a fixed context are passed to the pictures screen.
        assertEquals(quotes.get(1).getTextId(), pictures.getStringExtra("quote_id"));
        assertEquals("Catalyst", pictures.getStringExtra("context"));
    }

    @Test
    public void theVoteCardGoesToFacebookWithTheStoreLinkAndOffersOnlyInstalledApps() throws Exception {
        SendVotecardDialog.show(host, "http://images.example/themes/kittens/orange-square.jpg");
        // Showing the vote card dialog counts one share before any choice is made.
        assertEquals(1, PrefManager.instance().getCountShared());
        View dialog = shown("SendChooserDialog");
        // The WhatsApp entry is absent while that package is not installed, so tapNear finds
        // nothing and returns false.
        assertFalse(tapNear(dialog, -1, "WhatsApp"));
        assertTrue(tapNear(dialog, -1, host.getString(R.string.share_dialog_facebook)));
        // The share intent is started asynchronously, so the test peeks until it exists.
        waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent share = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.facebook.katana", share.getPackage());
        // The text is the store listing for this app's own package.
        assertEquals("http://play.google.com/store/apps/details?id=" + host.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        // Installing a package with that name in the shadow package manager makes the next dialog
        // offer the entry.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(host.getPackageManager()).installPackage(whatsApp);
        SendVotecardDialog.show(host, "http://images.example/themes/kittens/orange-square.jpg");
        assertTrue(tapNear(shown("SendChooserDialog"), -1, host.getString(R.string.share_dialog_whatsapp)));
    }

    private static List<Quote> quotes() throws Exception {
        return ApiClient.getInstance().getCoreApiService().getQuotes(AppConfiguration.getAppAreaId(), "5CDCF2").execute().body();
    }

    private View shown(String tag) {
        // Idling commits pending transactions so findFragmentByTag sees the dialog. An unknown tag
        // gives null, and the getView call then throws.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = host.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog.getView();
    }

    /** Clicks the nearest clickable view around the text, or the first clickable view of item position of the first list under view. */
    private static boolean tapNear(View view, int position, String text) {
        // With a text, only a TextView holding exactly that text counts. From it, the walk climbs
        // parents until one has a click listener.
        if (text != null && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v.performClick();
                }
            }
        }
        // With neither text nor position, the view itself is clicked if it has a listener.
        if (text == null && position < 0 && view.hasOnClickListeners()) {
            return view.performClick();
        }
        // For a list and a position, the list is laid out at 1000x4000 so the row's holder exists,
        // and the row is then searched with position -1. A position outside the laid-out rows
        // gives a null holder and false.
        if (view instanceof RecyclerView && position >= 0) {
            RecyclerView list = (RecyclerView) view;
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 4000);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder != null && tapNear(holder.itemView, -1, null);
        }
        // Otherwise the children are searched depth first with the same arguments, and the first
        // success stops the search. For example, tapNear(dialog, -1, "Flowers") descends to the
        // TextView reading Flowers and clicks its nearest clickable ancestor.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapNear(((ViewGroup) view).getChildAt(i), position, text)) {
                return true;
            }
        }
        // False tells the caller that no matching view was clicked.
        return false;
    }
}
