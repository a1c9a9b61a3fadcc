/*
 * Types a suggestion and triggers the toolbar's send item through its menu. The test then fetches
 * the events recorded at the backend's analytics URL with a new OkHttpClient until they contain
 * the text as an App/UserFeedback event.
 */
package com.test.quotegenerator.activities;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** J18: the typed feedback reaches the app's analytics backend as an event and the screen closes. */
public class FeedbackTest extends AppTest {

    @Test
    public void sendReportsTypedTextAndCloses() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_suggestion)).setText("More cat pictures");
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_send, 0);

        assertTrue(activity.isFinishing());
        Request recorded = new Request.Builder().url("http://api.backend.example/analytics/events").build();
        // A new call is made on each check because a response body can be read only once; the
        // match depends on the exact key order and spacing of the JSON.
        waitUntil(() -> new OkHttpClient().newCall(recorded).execute().body().string()
                .contains("\"Category\":\"App\",\"Action\":\"UserFeedback\",\"Label\":\"More cat pictures\""));
    }
}
