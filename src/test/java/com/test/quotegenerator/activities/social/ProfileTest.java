/*
 * Follows a user profile flow and checks what reaches the server. The first test answers the first
 * MBTI question, unlocks a profile by picking a flower, and opens the profile. It sends a message
 * through a picture, a love sticker and the preview, then reads the recipient's inbox and the
 * user's own profile properties from the API. Each screen is built from the intent the previous
 * one started. The other tests check that leaving the quiz list without passing keeps the unlock
 * screen open, and that a send tapped before the profile loads starts nothing.
 */
package com.test.quotegenerator.activities.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;


import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.DeviceSettingsShadow;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.mbti.QuestionsActivity;
import com.test.quotegenerator.activities.pick.PickImageActivity;
import com.test.quotegenerator.activities.recommendation.QuizListActivity;
import com.test.quotegenerator.activities.stickers.UnlockUserProfileActivity;
import com.test.quotegenerator.battlestickers.SendLoveStickerActivity;
import com.test.quotegenerator.battlestickers.ThankYouActivity;
import com.test.quotegenerator.model.HuggyQuestion;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.model.messaging.IncomingMessage;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** J38: profile gate, profile, love sticker, preview, sent message; what the user picks and answers reaches their profile. */
public class ProfileTest extends AppTest {

    @Test
    public void aStickerSentFromAProfileReachesTheUser() throws Exception {
        // Test mode is enabled before any screen is built.
        AppConfiguration.enableTestMode();
        QuestionsActivity questions = Robolectric.buildActivity(QuestionsActivity.class).setup().get();
        HuggyQuestion question = AppConfiguration.getMbtiQuestions().get(0);
        // Answering the first question with its first command's label is what later shows up as a
        // profile property keyed by the question id.
        assertTrue(tap(questions.getWindow().getDecorView(), -1, question.getCommands().get(0).getLabel()));

        // user_id names the profile to open. The recipient's inbox is later read with the same id.
        Intent start = new Intent().putExtra("user_id", "100000000000002").putExtra("device_id", "a1b2c3d4e5f60002");
        UnlockUserProfileActivity unlock = Robolectric.buildActivity(UnlockUserProfileActivity.class, start).setup().get();
        unlock.findViewById(R.id.btn_flower).performClick();
        PickImageActivity flowers = Robolectric.buildActivity(PickImageActivity.class, shadowOf(unlock).getNextStartedActivity()).setup().get();
        // tap sits inside waitUntil, so it retries until the flower list has a first row.
        waitUntil(() -> tap(flowers.findViewById(R.id.recycler_menu_items), 0, null));
        // Advancing the main looper by one second runs delayed tasks that are due by then, before
        // the stored flower and the finished state are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(PrefManager.instance().getUserFlower().startsWith("http://cdn.example/themes/profileFlowers/"));
        assertTrue(unlock.isFinishing());

        // Once unlocked, the next screen is the profile, built from the intent the unlock screen
        // started.
        Intent toProfile = shadowOf(unlock).getNextStartedActivity();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, toProfile).setup().get();
        TextView name = profile.findViewById(R.id.tv_user_name);
        waitUntil(() -> "Camille".contentEquals(name.getText()));
        waitUntil(() -> ((ImageView) profile.findViewById(R.id.iv_profile_picture)).getDrawable() != null);
        // The send action is found by its visible label, and the choice dialog it opens is handled
        // by tapping its first item.
        assertTrue(tap(profile.getWindow().getDecorView(), -1, "Send a message"));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 0, null));
        PickImageActivity pictures = Robolectric.buildActivity(PickImageActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        waitUntil(() -> tap(pictures.findViewById(R.id.recycler_menu_items), 0, null));
        // As with the flower, one second of looper time lets the delayed work after the pick run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent toSticker = shadowOf(profile).getNextStartedActivity();
        // The sticker screen gets intention D1A4ED and the picked picture's URL.
        assertEquals("D1A4ED", toSticker.getStringExtra("intention_id"));
        assertTrue(toSticker.getStringExtra("image_url").contains("themes/profileAnimals/"));
        SendLoveStickerActivity sticker = Robolectric.buildActivity(SendLoveStickerActivity.class, toSticker).setup().get();
        // The first quote on the sticker screen is tapped, and the preview receives it as the
        // "quote" extra.
        waitUntil(() -> tap(sticker.findViewById(R.id.recycler_quotes), 0, null));

        Intent toPreview = shadowOf(sticker).getNextStartedActivity();
        Quote quote = toPreview.getParcelableExtra("quote");
        SendMessagePreviewActivity preview = Robolectric.buildActivity(SendMessagePreviewActivity.class, toPreview).setup().get();
        TextView recipient = preview.findViewById(R.id.tv_user_name);
        waitUntil(() -> "Camille".contentEquals(recipient.getText()));
        preview.findViewById(R.id.btn_send).performClick();
        // peekNextStartedActivity leaves the intent queued while the wait checks whether
        // ThankYouActivity was started.
        waitUntil(() -> {
            Intent next = shadowOf(preview).peekNextStartedActivity();
            return next != null && ThankYouActivity.class.getName().equals(next.getComponent().getClassName());
        });

        // The inbox is fetched synchronously, and its last entry is taken as the message just
        // sent.
        List<IncomingMessage> inbox = ApiClient.getInstance().getMessagingService().getIncomingMessages("100000000000002").execute().body();
        IncomingMessage sent = inbox.get(inbox.size() - 1);
        assertEquals(quote.getContent(), sent.getMessage().getContent());
        // The sent message keeps only the image name, which must be the tail of the picked
        // picture's URL.
        assertTrue(toSticker.getStringExtra("image_url").endsWith(sent.getMessage().getImageName()));

        // Opening the device's own profile is followed by waiting for its flower image before the
        // server copy of the profile is read.
        ProfileActivity own = Robolectric.buildActivity(ProfileActivity.class, new Intent().putExtra("device_id", DeviceSettingsShadow.DEVICE_ID)).setup().get();
        waitUntil(() -> ((ImageView) own.findViewById(R.id.iv_profile_flower)).getDrawable() != null);
        UserProfile me = ApiClient.getInstance().getCoreApiService().getUserByDeviceId(AppConfiguration.getAppAreaId(), DeviceSettingsShadow.DEVICE_ID).execute().body();
        // The stored UserFlower property is the image name taken from the flower URL saved
        // locally.
        assertEquals(Utils.getImageNameFromUri(PrefManager.instance().getUserFlower()), me.getProperties().get("UserFlower"));
        // The answer is stored under the question id as the id of the chosen command.
        assertEquals(question.getCommands().get(0).getId(), me.getProperties().get(question.getId()));
    }

    @Test
    public void leavingTheQuizUnpassedKeepsTheProfileLocked() {
        // No device_id is given here, since only the quiz button is used.
        UnlockUserProfileActivity unlock = Robolectric.buildActivity(UnlockUserProfileActivity.class,
                new Intent().putExtra("user_id", "100000000000002")).setup().get();
        unlock.findViewById(R.id.btn_quiz).performClick();
        Intent toQuizzes = shadowOf(unlock).getNextStartedActivity();
        QuizListActivity quizzes = Robolectric.buildActivity(QuizListActivity.class, toQuizzes).setup().get();
        quizzes.onBackPressed();
        // The quiz list's result after back is fed to the unlock screen with no data intent, as
        // its result would arrive.
        shadowOf(unlock).receiveResult(toQuizzes, shadowOf(quizzes).getResultCode(), null);
        // An unpassed quiz must leave the unlock screen open and start nothing.
        assertFalse(unlock.isFinishing());
        assertNull(shadowOf(unlock).getNextStartedActivity());
    }

    @Test
    public void sendTappedBeforeTheProfileArrivesWaitsForIt() throws Exception {
        Quote quote = new Quote();
        quote.setTextId("T0501");
        quote.setContent("I love you more every day.");
        Intent start = new Intent().putExtra("user_id", "100000000000002").putExtra("quote", quote)
                .putExtra("image_url", "http://cdn.example/specialoccasions/I-love-you/red-circle.jpg");
        // Only create() runs, so the send tap happens before the recipient's profile has been
        // loaded.
        ActivityController<SendMessagePreviewActivity> controller = Robolectric.buildActivity(SendMessagePreviewActivity.class, start).create();
        controller.get().findViewById(R.id.btn_send).performClick();
        SendMessagePreviewActivity preview = controller.start().resume().visible().get();
        // The early tap started nothing.
        assertNull(shadowOf(preview).getNextStartedActivity());
        TextView recipient = preview.findViewById(R.id.tv_user_name);
        waitUntil(() -> "Camille".contentEquals(recipient.getText()));
        // Once the recipient's name is shown, a second tap sends, and the next started activity is
        // ThankYouActivity.
        preview.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> shadowOf(preview).peekNextStartedActivity() != null);
        assertEquals(ThankYouActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }
}
