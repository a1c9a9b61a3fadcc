/*
 * Uses the package manager to test the manifest's intent filters. A BROWSABLE https link to the
 * app's host must resolve to DeepLinkActivity alone, which then starts the stickers screen and
 * finishes. The same path on another host must resolve to nothing.
 */
package com.test.quotegenerator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** J36: a link to the app's site opens the stickers screen; links to other sites are not the app's. */
public class DeepLinkTest extends AppTest {

    @Test
    public void appLinkOpensStickersScreen() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://quotes-app.example/stickers?id=1"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(link, 0);
        // Exactly one match means no other activity in the app declares the same filter, which
        // would otherwise leave the system a choice to offer.
        assertEquals(1, found.size());
        assertEquals(DeepLinkActivity.class.getName(), found.get(0).activityInfo.name);

        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class,
                link.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name)).setup().get();
        assertEquals(StickersMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Finishing means that going back from the stickers screen does not return to
        // DeepLinkActivity.
        assertTrue(activity.isFinishing());

        Intent other = new Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example/stickers")).addCategory(Intent.CATEGORY_BROWSABLE);
        // An empty result shows that the filter is tied to the host and not just to the /stickers
        // path.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(other, 0).isEmpty());
    }
}
