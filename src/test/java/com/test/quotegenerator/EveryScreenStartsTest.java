/*
 * A parameterized Robolectric test. screens() yields one row per activity, each with a view id
 * whose content proves that loading finished and a lambda that fills the launch intent, sometimes
 * preparing shared state first. For each row, the single test waits for the startup data and then
 * builds and sets up the activity. It checks that the activity shows a content view or forwarded
 * to another screen, then polls until the chosen view has content. Any crash caught on the main
 * thread fails the run early, and afterwards the activity is paused and stopped.
 */
package com.test.quotegenerator;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.messenger.MessengerUtils;
import com.test.quotegenerator.activities.ChooseThemeActivity;
import com.test.quotegenerator.activities.DeepLinkActivity;
import com.test.quotegenerator.activities.EditQuoteActivity;
import com.test.quotegenerator.activities.FeedbackActivity;
import com.test.quotegenerator.activities.GifComposerActivity;
import com.test.quotegenerator.activities.GifPreviewActivity;
import com.test.quotegenerator.activities.GifsListActivity;
import com.test.quotegenerator.activities.LoadingScreenActivity;
import com.test.quotegenerator.activities.LoginActivity;
import com.test.quotegenerator.activities.MainActivity;
import com.test.quotegenerator.activities.MoodMenuActivity;
import com.test.quotegenerator.activities.NotificationActivity;
import com.test.quotegenerator.activities.PopularContentActivity;
import com.test.quotegenerator.activities.RecipientSettingsActivity;
import com.test.quotegenerator.activities.SearchActivity;
import com.test.quotegenerator.activities.SettingsActivity;
import com.test.quotegenerator.activities.SetupReminderActivity;
import com.test.quotegenerator.activities.TranslationActivity;
import com.test.quotegenerator.activities.TrendingMessagesActivity;
import com.test.quotegenerator.activities.TutorialActivity;
import com.test.quotegenerator.activities.WelcomeActivity;
import com.test.quotegenerator.activities.mbti.ImagesActivity;
import com.test.quotegenerator.activities.mbti.MessagesActivity;
import com.test.quotegenerator.activities.mbti.MyersBriggsActivity;
import com.test.quotegenerator.activities.mbti.QuestionsActivity;
import com.test.quotegenerator.activities.mbti.UsersActivity;
import com.test.quotegenerator.activities.pick.PickFacebookPhotoActivity;
import com.test.quotegenerator.activities.pick.PickImageActivity;
import com.test.quotegenerator.activities.pick.PickRecipientActivity;
import com.test.quotegenerator.activities.pick.PickTextActivity;
import com.test.quotegenerator.activities.pick.PickUserActivity;
import com.test.quotegenerator.activities.recommendation.FavoritesActivity;
import com.test.quotegenerator.activities.recommendation.MediaRecommendationActivity;
import com.test.quotegenerator.activities.recommendation.PicturesRecommendationActivity;
import com.test.quotegenerator.activities.recommendation.QuizActivity;
import com.test.quotegenerator.activities.recommendation.QuizListActivity;
import com.test.quotegenerator.activities.recommendation.QuizSimpleActivity;
import com.test.quotegenerator.activities.recommendation.TextsRecommendationActivity;
import com.test.quotegenerator.activities.social.FacebookMessengerReplyActivity;
import com.test.quotegenerator.activities.social.IncomingNotificationActivity;
import com.test.quotegenerator.activities.social.NotificationMessagesActivity;
import com.test.quotegenerator.activities.social.ProfileActivity;
import com.test.quotegenerator.activities.social.SendMessagePreviewActivity;
import com.test.quotegenerator.activities.social.UserSearchActivity;
import com.test.quotegenerator.activities.stickers.StickerPalsFilterActivity;
import com.test.quotegenerator.activities.stickers.StickersImagesActivity;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;
import com.test.quotegenerator.activities.stickers.StickersMostPopularActivity;
import com.test.quotegenerator.activities.stickers.StickersUnlockChooseActivity;
import com.test.quotegenerator.activities.stickers.StickersUnlockThemeActivity;
import com.test.quotegenerator.activities.stickers.UnlockUserProfileActivity;
import com.test.quotegenerator.activities.stickersgame.GameHelper;
import com.test.quotegenerator.activities.stickersgame.StickersGameActivity;
import com.test.quotegenerator.activities.stickersgame.StickersGameChooseThemeActivity;
import com.test.quotegenerator.activities.stickersgame.StickersGamePickUserActivity;
import com.test.quotegenerator.activities.stickersgame.StickersGamePlayActivity;
import com.test.quotegenerator.battlestickers.GameRegistrationActivity;
import com.test.quotegenerator.battlestickers.GuessUserActivity;
import com.test.quotegenerator.battlestickers.IncomingMessagesActivity;
import com.test.quotegenerator.battlestickers.LeaderBoardActivity;
import com.test.quotegenerator.battlestickers.SendLoveStickerActivity;
import com.test.quotegenerator.battlestickers.ThankYouActivity;
import com.test.quotegenerator.battlestickers.UserListActivity;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.DataManager;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.StickersUnlockHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Every manifest activity starts with its starters' extras and shows what it loaded. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EveryScreenStartsTest extends AppTest {
    /**
     * Two user ids and an image URL shared by several rows; the ids serve as user, sender,
     * participant and game target across the screens.
     */
    private static final String ALEX = "100000000000001", CAMILLE = "100000000000002", IMAGE = "http://cdn.example/specialoccasions/I-love-you/red-circle.jpg";

    /**
     * Prepares the launch intent for one row; it may throw, and it may set up app state before
     * returning the intent.
     */
    interface Extras {
        Intent put(Intent intent) throws Exception;
    }

    private final Class<? extends Activity> screen;
    /**
     * Id of the view that must get content; 0 skips the content wait and only checks that the
     * activity started.
     */
    private final int shownId;
    private final Extras extras;

    public EveryScreenStartsTest(Class<? extends Activity> screen, int shownId, Extras extras) {
        this.screen = screen;
        this.shownId = shownId;
        this.extras = extras;
    }

    /**
     * The name pattern labels each run with the first parameter, the activity class.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        Extras none = i -> i;
        // Each row holds the activity, the id of the view to check or 0, and the intent setup. The
        // casts give the lambdas a target type inside the Object array.
        return Arrays.asList(new Object[][]{
                {ChooseThemeActivity.class, R.id.recycler_menu_items, none},
                {DeepLinkActivity.class, 0, (Extras) i -> i.setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://quotes-app.example/"))},
                {EditQuoteActivity.class, R.id.et_quote, (Extras) i -> i.putExtra("image_asset", IMAGE).putExtra("quote_text", "I love you more every day.")},
                {FeedbackActivity.class, 0, none},
                {GifComposerActivity.class, R.id.recycler_menu_items, (Extras) i -> i.putExtra("image_path", "themes/emoticons")},
                {GifPreviewActivity.class, 0, (Extras) i -> i.putExtra("gif_id", "gif-love-01")},
                {GifsListActivity.class, R.id.recycler_menu_items, (Extras) i -> i.putExtra("title", "Love").putExtra("image_path", "love")},
                {LoadingScreenActivity.class, 0, none},
                {LoginActivity.class, 0, (Extras) i -> i.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)},
                {MainActivity.class, R.id.vp_quotes, none},
                {MoodMenuActivity.class, R.id.recycler_menu_items, none},
                {NotificationActivity.class, R.id.recycler_menu_items, (Extras) i -> {
                    // Stores ALEX as the Facebook id in preferences before launch, and the intent
                    // itself stays empty.
                    PrefManager.instance().setFacebookId(ALEX);
                    return i;
                }},
                {PopularContentActivity.class, R.id.recycler_menu_items, (Extras) i -> i.putExtra("text_mode", true)},
                {RecipientSettingsActivity.class, R.id.recycler_recipients, none},
                {SearchActivity.class, 0, none},
                {SettingsActivity.class, 0, none},
                {SetupReminderActivity.class, R.id.recycler_menu_items, none},
                {TranslationActivity.class, R.id.vp_items, (Extras) i -> i.putExtra("quote", quote()).putExtra("image_url", IMAGE)},
                {TrendingMessagesActivity.class, R.id.recycler_menu_items, none},
                {TutorialActivity.class, R.id.vp_tutorial, none},
                {WelcomeActivity.class, 0, none},
                {ImagesActivity.class, R.id.recycler_menu_items, (Extras) i -> i.putExtra("mbti_value", "INFP")},
                {MessagesActivity.class, R.id.recycler_menu_items, (Extras) i -> i.putExtra("mbti_value", "INFP")},
                {MyersBriggsActivity.class, 0, none},
                {QuestionsActivity.class, R.id.vp_items, none},
                {UsersActivity.class, R.id.recycler_menu_items, (Extras) i -> i.putExtra("mbti_value", "INFP")},
                {PickFacebookPhotoActivity.class, 0, (Extras) i -> i.putExtra("title", "Photos")},
                {PickImageActivity.class, R.id.recycler_menu_items, (Extras) i -> i.putExtra("image_path", "themes/profileAnimals").putExtra("title", "Animal")},
                {PickRecipientActivity.class, R.id.recycler_menu_items, none},
                {PickTextActivity.class, R.id.recycler_menu_items, (Extras) i -> i.putExtra("intention_id", "D1A4ED")},
                {PickUserActivity.class, R.id.vp_items, none},
                {FavoritesActivity.class, R.id.vp_items, none},
                {MediaRecommendationActivity.class, R.id.recycler_menu_items, (Extras) i -> i.putExtra("quote", quote())},
                {PicturesRecommendationActivity.class, R.id.recycler_menu_items, (Extras) i -> i.putExtra("quote_id", "T0501").putExtra("quote_prototype_id", "P0501")
                        .putExtra("quote_text", "I love you more every day.").putExtra("image_path", "specialoccasions/I-love-you").putExtra("context", "Popular")},
                {QuizActivity.class, R.id.vp_questions, (Extras) i -> i.putExtra("intention_id", "9F0A01").putExtra("intention_label", "Flower")},
                {QuizListActivity.class, R.id.recycler_quiz, none},
                {QuizSimpleActivity.class, R.id.recycler_menu_items, (Extras) i -> i.putExtra("intention_id", "9F0A01")},
                {TextsRecommendationActivity.class, R.id.recycler_menu_items, (Extras) i -> i.putExtra("image_url", IMAGE).putExtra("context", "Normal")
                        .putExtra("image_path", "specialoccasions/I-love-you").putExtra("intention_id", "5CDCF2")},
                {FacebookMessengerReplyActivity.class, R.id.vp_items, (Extras) i -> i.setAction(Intent.ACTION_PICK).putExtra(MessengerUtils.EXTRA_THREAD_TOKEN_KEY, "thread-7")
                        .putExtra(MessengerUtils.EXTRA_METADATA, "{\"intentionId\":\"5CDCF2\"}").putExtra(MessengerUtils.EXTRA_PARTICIPANTS, CAMILLE)},
                {IncomingNotificationActivity.class, R.id.tv_message, none},
                {NotificationMessagesActivity.class, 0, none},
                {ProfileActivity.class, R.id.tv_user_name, (Extras) i -> i.putExtra("user_id", CAMILLE).putExtra("device_id", "a1b2c3d4e5f60002")},
                {SendMessagePreviewActivity.class, R.id.tv_user_name, (Extras) i -> i.putExtra("user_id", CAMILLE).putExtra("quote", quote()).putExtra("image_url", IMAGE)},
                {UserSearchActivity.class, 0, none},
                {StickerPalsFilterActivity.class, R.id.tv_user_country, none},
                {StickersImagesActivity.class, R.id.recycler_menu_items, (Extras) i -> i.putExtra("image_path", "specialoccasions/I-love-you")
                        .putExtra("search_keyword", "love").putExtra("intention_id", "5CDCF2").putExtra("title", "I love you")},
                {StickersMainActivity.class, R.id.vp_items, none},
                {StickersMostPopularActivity.class, R.id.vp_items, none},
                {StickersUnlockChooseActivity.class, R.id.tv_message, (Extras) i -> {
                    // Loads the bonus items and stores them with the first one selected before the
                    // screen starts; the answer needs at least one item.
                    DataManager.requestBonusContent().subscribe(items -> StickersUnlockHolder.getInstance().setItems(items, items.get(0)));
                    // The request answers asynchronously, so the row waits until the holder has a
                    // selection. The looper passes inside waitUntil deliver it.
                    waitUntil(() -> StickersUnlockHolder.getInstance().getSelectedItem() != null);
                    return i;
                }},
                {StickersUnlockThemeActivity.class, R.id.recycler_menu_items, none},
                {UnlockUserProfileActivity.class, 0, (Extras) i -> i.putExtra("user_id", CAMILLE).putExtra("device_id", "a1b2c3d4e5f60002")},
                {StickersGameActivity.class, 0, none},
                {StickersGameChooseThemeActivity.class, R.id.recycler_menu_items, none},
                {StickersGamePickUserActivity.class, R.id.recycler_menu_items, (Extras) i -> i.putExtra("title", "Choose a user")},
                {StickersGamePlayActivity.class, R.id.vp_photos, (Extras) i -> {
                    // A blocking call on the test thread that fetches the users of the app's area
                    // with "*" as second argument and drops duplicates. The result goes to
                    // GameHelper together with CAMILLE before launch.
                    List<UserProfile> users = UserProfile.removeDuplicates(ApiClient.getInstance().getCoreApiService()
                            .getUsersByCountry(AppConfiguration.getAppAreaId(), "*").execute().body());
                    GameHelper.getInstance().setItems(users, CAMILLE);
                    return i;
                }},
                {GameRegistrationActivity.class, 0, none},
                {GuessUserActivity.class, R.id.tv_sender_name, (Extras) i -> i.putExtra("image_url", "http://images.example/specialoccasions/I-miss-you/teal-circle.png")
                        .putExtra("quote_text", "I miss you, come back soon!").putExtra("sender_id", CAMILLE).putExtra("selected_message_id", "m1")
                        .putExtra("facebook_id", ALEX).putExtra("other_message_id", "m1-bot")},
                {IncomingMessagesActivity.class, R.id.tv_message, (Extras) i -> i.putExtra("facebookId", ALEX)},
                {LeaderBoardActivity.class, R.id.vp_items, none},
                {SendLoveStickerActivity.class, R.id.recycler_quotes, (Extras) i -> i.putExtra("intention_id", "5CDCF2").putExtra("user_id", CAMILLE).putExtra("image_url", IMAGE)},
                {ThankYouActivity.class, R.id.tv_description, (Extras) i -> i.putExtra("thank_you_text", "Thanks!")},
                {UserListActivity.class, R.id.recycler_menu_items, (Extras) i -> i.putExtra("female_flow", true)},
        });
    }

    /**
     * One quote for the rows that pass a quote extra; its ids and text match the plain extras in
     * PicturesRecommendationActivity's row.
     */
    private static Quote quote() {
        Quote quote = new Quote();
        quote.setTextId("T0501");
        quote.setPrototypeId("P0501");
        quote.setIntentionId("5CDCF2");
        quote.setContent("I love you more every day.");
        return quote;
    }

    @Test
    public void startsAndShowsWhatItLoaded() throws Throwable {
        // Rx delivers a subscriber's crash on the main thread to its uncaught-exception handler.
        List<Throwable> crashes = new ArrayList<>();
        // Keeps the thread's previous handler so that finally can put it back; otherwise the
        // collecting handler would outlive this run.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Crashes are stored instead of ending the thread, and the polling below rethrows the
        // first one.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // Waits for the startup data from the server, advert placements and user country,
            // before any screen is built.
            waitUntil(() -> AppConfiguration.getAdvertPlacements() != null && PrefManager.instance().getUserCountry() != null);
            // setup drives the activity through create, start, resume and becoming visible, so it
            // is fully shown before the checks.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, extras.put(new Intent(RuntimeEnvironment.getApplication(), screen))).setup();
            Activity activity = controller.get();
            // The first child of the content frame is the view given to setContentView; null means
            // none was set.
            View root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            if (root == null) {
                // A screen with no layout must have started another activity instead.
                assertNotNull("no content view and no next screen", shadowOf(activity).getNextStartedActivity());
            } else {
                assertTrue("content view not shown", root.isAttachedToWindow() && root.isShown());
            }
            // Polls for up to 10 s. A collected crash is wrapped and thrown from inside the
            // condition, so the wait ends at once.
            waitUntil(() -> {
                if (!crashes.isEmpty()) {
                    throw new Exception(crashes.get(0));
                }
                // A shownId of 0 ends the wait on the first pass without a crash.
                return shownId == 0 || loaded(activity.findViewById(shownId));
            });
            // The next screen covers this one: its picture loads stop instead of landing in the next test.
            controller.pause().stop();
        } catch (Throwable e) {
            // Every failure, assertion or crash, is rethrown with the activity's simple name so
            // the failing row is named.
            throw new AssertionError(screen.getSimpleName() + ": " + e, e);
        } finally {
            // Runs on success and failure alike, so the next test starts with the original
            // handler.
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
    }

    private boolean loaded(View view) {
        if (view instanceof RecyclerView) {
            // MediaRecommendationActivity's list starts with its quote alone.
            return ((RecyclerView) view).getAdapter() != null && ((RecyclerView) view).getAdapter().getItemCount() > (screen == MediaRecommendationActivity.class ? 1 : 0);
        }
        if (view instanceof ViewPager) {
            // A pager counts as loaded once its adapter has at least one page.
            return ((ViewPager) view).getAdapter() != null && ((ViewPager) view).getAdapter().getCount() > 0;
        }
        // Any other id must name a TextView, which counts as loaded once its text is not empty;
        // another view type fails the cast.
        return ((TextView) view).length() > 0;
    }
}
