// Stand-in for the Facebook Messenger SDK's MessengerUtils. Messenger is an outside app: a share is
// handed to its package (com.facebook.orca) as an ACTION_SEND intent with the content URI and MIME
// type; a reply to a Messenger thread is returned as the result of the activity Messenger started,
// whose launching intent carries the thread's extras.
package com.facebook.messenger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class MessengerUtils {
    public static final String PACKAGE_NAME = "com.facebook.orca";

    public static final String EXTRA_THREAD_TOKEN_KEY = "com.facebook.orca.extra.THREAD_TOKEN";

    public static final String EXTRA_METADATA = "com.facebook.orca.extra.METADATA";

    // The participants' ids, separated by commas.
    public static final String EXTRA_PARTICIPANTS = "com.facebook.orca.extra.PARTICIPANTS";

    public static void shareToMessenger(Activity activity, int requestCode, ShareToMessengerParams shareToMessengerParams) {
        // Whether Messenger is installed is not checked, unlike the SDK, which opens the Play
        // Store then; no protocol or app id extras are added either.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setPackage(PACKAGE_NAME);
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareToMessengerParams.uri);
        shareIntent.setType(shareToMessengerParams.mimeType);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(shareIntent, requestCode);
    }

    public static void finishShareToMessenger(Activity activity, ShareToMessengerParams shareToMessengerParams) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(EXTRA_THREAD_TOKEN_KEY, activity.getIntent().getStringExtra(EXTRA_THREAD_TOKEN_KEY));
        resultIntent.setDataAndType(shareToMessengerParams.uri, shareToMessengerParams.mimeType);
        resultIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }

    /**
     * Returns null when the intent carries no extras, so it did not come from Messenger.
     */
    public static MessengerThreadParams getMessengerThreadParamsForIntent(Intent intent) {
        // Any intent with extras counts as from Messenger here; the SDK also requires Messenger's
        // thread category on the intent.
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return null;
        }
        List<String> participants = new ArrayList<String>();
        String participantIds = extras.getString(EXTRA_PARTICIPANTS);
        if (participantIds != null) {
            for (String id : participantIds.split(",")) {
                if (!id.trim().isEmpty()) {
                    participants.add(id.trim());
                }
            }
        }
        return new MessengerThreadParams(extras.getString(EXTRA_METADATA), participants);
    }
}
