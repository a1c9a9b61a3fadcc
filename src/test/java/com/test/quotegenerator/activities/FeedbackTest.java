package com.test.quotegenerator.activities;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** J18: the typed feedback is sent as an analytics event and the screen closes. */
public class FeedbackTest extends AppTest {

    @Test
    public void sendReportsTypedTextAndCloses() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_suggestion)).setText("More cat pictures");
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_send, 0);

        assertTrue(activity.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("QuoteGenerator").stream()
                .anyMatch(log -> log.msg.contains("| App | UserFeedback | More cat pictures |")));
    }
}
