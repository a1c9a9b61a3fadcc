/*
 * Holds one process-wide store over a single SharedPreferences file: createInstance builds it, and
 * instance() hands it out but returns null until then. Every setter writes through apply, so the
 * next getter sees the value at once while the disk write runs in the background. Fixed keys hold
 * single values, prefix-plus-id keys hold per-item state such as answers, counters and unlock
 * marks, and objects are kept as Gson JSON. Several getters also write: the first-time checks mark
 * their key while reading it, so a second call answers differently.
 */
package com.test.quotegenerator.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.test.quotegenerator.model.MoodMenuItem;
import com.test.quotegenerator.model.NotificationsModel;
import com.test.quotegenerator.model.recipients.Recipient;

import java.util.List;

/**
 * SharedPreferences-backed store of the user's settings and app state. Objects are kept as Gson
 * JSON; per-id flags and values use a key prefix followed by the id.
 */
public class PrefManager {
    /**
     * Public so LocaleManager opens the same file; renaming it would leave every saved value
     * behind in the old file.
     */
    public static final String PREFS_NAME = "QuoteGeneratorPrefs";

    /**
     * Age choices from this index on (40 and over) count as old; see R.array.age.
     */
    private static final int FIRST_OLD_AGE_INDEX = 3;

    /**
     * These stored strings, not the constant names, identify data on disk: changing one makes
     * values saved under the old string unreadable, and none may equal LocaleManager's
     * selected_language key.
     */
    private static final String KEY_APP_LAUNCHED = "app_launched";
    private static final String KEY_USER_LOGIN = "user_login";
    private static final String KEY_EXPERIMENT_ID = "experiment_id";
    private static final String KEY_VARIATION_ID = "variation_id";
    private static final String KEY_USER_COUNTRY = "user_country";
    private static final String KEY_GENDER = "selected_gender";
    private static final String KEY_AGE = "selected_age";
    private static final String KEY_RELATIONSHIP = "selected_relationship";
    private static final String KEY_RELATION_TYPE = "relation_type";
    private static final String KEY_MBTI_GROUP = "mbti_group";
    private static final String KEY_NOTIFICATIONS_ENABLED = "notifications_enabled";
    private static final String KEY_NOTIFICATION_FREQUENCY = "notification_frequency";
    private static final String KEY_NOTIFICATIONS = "notifications";
    private static final String KEY_SHOW_PREVIEW = "show_preview";
    private static final String KEY_SHARE_MODE = "share_mode";
    private static final String KEY_SHARE_FEATURE = "share_feature_enabled";
    private static final String KEY_GALLERY_MODE = "gallery_mode";
    private static final String KEY_APP_RATING = "app_rating";
    private static final String KEY_COUNT_SHARED = "count_shared";
    private static final String KEY_COUNT_ANSWERED = "count_answered_questions";
    private static final String KEY_ASK_HUGGY_TIME = "ask_huggy_last_show_time";
    private static final String KEY_FACEBOOK_ID = "facebook_id";
    private static final String KEY_FIRST_NAME = "first_name";
    private static final String KEY_LAST_INCOMING_MESSAGE_TIME = "last_incoming_message_time";
    private static final String KEY_USER_ANIMAL = "user_animal";
    private static final String KEY_USER_FLOWER = "user_flower";
    private static final String KEY_USER_LANDSCAPE = "user_landscape";
    private static final String KEY_USER_DESCRIPTION = "user_description";
    private static final String KEY_FILTER_COUNTRY = "filter_country";
    private static final String KEY_FILTER_MAN = "filter_man";
    private static final String KEY_FILTER_WOMAN = "filter_woman";
    private static final String KEY_DAILY_SWEETHEART = "daily_sweetheart";
    private static final String KEY_DAILY_FRIEND = "daily_friend";
    private static final String KEY_DAILY_MOTHER = "daily_mother";
    private static final String KEY_DAILY_FACEBOOK_FRIEND = "daily_facebook_friend";
    private static final String KEY_ALL_THEMES_UNLOCKED = "all_themes_unlocked";
    private static final String KEY_GAME_TUTORIAL_SHOWN = "game_tutorial_shown";
    private static final String KEY_RECIPIENT = "recipient";
    private static final String KEY_RECIPIENTS = "recipients";

    /**
     * Each prefix is joined to a caller id, so answer_ plus q7 gives the key answer_q7; a
     * prefix-plus-id key must not coincide with a fixed key above.
     */
    private static final String PREFIX_ANSWER = "answer_";
    private static final String PREFIX_QUESTION_FILTER = "question_filter_";
    private static final String PREFIX_COUNTER = "counter_";
    private static final String PREFIX_CHOOSE_INTENTION = "choose_intention_";
    private static final String PREFIX_FIRST_TIME = "first_time_";
    private static final String PREFIX_POPULAR_SHOWN = "popular_shown_";
    private static final String PREFIX_UNLOCKED = "unlocked_";
    private static final String PREFIX_BLOCKED = "blocked_";
    private static final String PREFIX_MESSAGE_READ = "message_read_";
    private static final String PREFIX_RECIPIENT_NOTIFICATION = "recipient_notification_";

    /**
     * Null until createInstance runs; a second createInstance replaces it, and the new one reports
     * no first launch, because the first constructor already wrote the launch flag.
     */
    private static PrefManager instance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    /**
     * Both flags are fixed per instance; later writes to the launch key do not change them.
     */
    private final boolean isAppFirstLaunch;
    private final boolean isNewInstall;

    /**
     * The first-launch state is read once here, so it stays true for the whole first run of the
     * app.
     */
    private PrefManager(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Read before the write below: reversing the two lines would make every launch look like a
        // later one.
        isAppFirstLaunch = !prefs.getBoolean(KEY_APP_LAUNCHED, false);
        // Written on every construction, so the stored value only ever goes from false to true.
        prefs.edit().putBoolean(KEY_APP_LAUNCHED, true).apply();
        isNewInstall = readIsNewInstall(context);
    }

    public static void createInstance(Context context) {
        // Must run before instance() is used; TutorialHelper and Utils call instance() without a
        // null check.
        instance = new PrefManager(context);
    }

    public static PrefManager instance() {
        return instance;
    }

    /**
     * An install that was never updated has the same first-install and last-update times.
     */
    private static boolean readIsNewInstall(Context context) {
        try {
            // Looks up this app's own package; flags 0 asks for no extra data, and only the
            // install and update times are read.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // An update moves lastUpdateTime on, so the two times differ from then on.
            return info.firstInstallTime == info.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(e.toString());
        }
        // Also the result when the package lookup fails, so an unknown state counts as not new.
        return false;
    }

    public boolean isAppFirstLaunch() {
        return isAppFirstLaunch;
    }

    public boolean isNewInstall() {
        return isNewInstall;
    }

    public boolean isUserLogin() {
        // False until setIsUserLogin stores true.
        return prefs.getBoolean(KEY_USER_LOGIN, false);
    }

    public void setIsUserLogin(boolean isUserLogin) {
        prefs.edit().putBoolean(KEY_USER_LOGIN, isUserLogin).apply();
    }

    public String getExperimentId() {
        return prefs.getString(KEY_EXPERIMENT_ID, null);
    }

    public void setExperimentId(String experimentId) {
        prefs.edit().putString(KEY_EXPERIMENT_ID, experimentId).apply();
    }

    public int getVariationId() {
        // 0 until an experiment variation is stored.
        return prefs.getInt(KEY_VARIATION_ID, 0);
    }

    public void setVariationId(int variationId) {
        prefs.edit().putInt(KEY_VARIATION_ID, variationId).apply();
    }

    public String getUserCountry() {
        // Null until a country is stored.
        return prefs.getString(KEY_USER_COUNTRY, null);
    }

    public void setUserCountry(String country) {
        prefs.edit().putString(KEY_USER_COUNTRY, country).apply();
    }

    /**
     * 0 man, 1 woman, in the order of R.array.gender.
     */
    public int getSelectedGender() {
        // A user who never chose reads as 0.
        return prefs.getInt(KEY_GENDER, 0);
    }

    public void setSelectedGender(int gender) {
        prefs.edit().putInt(KEY_GENDER, gender).apply();
    }

    /**
     * Index in R.array.age, -1 while none is chosen.
     */
    public int getSelectedAge() {
        return prefs.getInt(KEY_AGE, -1);
    }

    public void setSelectedAge(int age) {
        prefs.edit().putInt(KEY_AGE, age).apply();
    }

    public boolean isUserOld() {
        // Compares the raw index, so the -1 "none chosen" value counts as not old.
        return getSelectedAge() >= FIRST_OLD_AGE_INDEX;
    }

    /**
     * Index in R.array.relationship_statuses (0 single), -1 while none is chosen.
     */
    public int getSelectedRelationship() {
        return prefs.getInt(KEY_RELATIONSHIP, -1);
    }

    public void setSelectedRelationship(int relationship) {
        prefs.edit().putInt(KEY_RELATIONSHIP, relationship).apply();
    }

    public void setRelationType(String relationType) {
        prefs.edit().putString(KEY_RELATION_TYPE, relationType).apply();
    }

    /**
     * Index in R.array.mbti_groups, -1 while none is chosen.
     */
    public int getMbtiGroup() {
        return prefs.getInt(KEY_MBTI_GROUP, -1);
    }

    public void setMbtiGroup(int mbtiGroup) {
        prefs.edit().putInt(KEY_MBTI_GROUP, mbtiGroup).apply();
    }

    public boolean isNotificationsEnabled() {
        // Defaults to true: notifications count as on until the user turns them off.
        return prefs.getBoolean(KEY_NOTIFICATIONS_ENABLED, true);
    }

    public void setNotificationsEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_NOTIFICATIONS_ENABLED, enabled).apply();
    }

    /**
     * Index in R.array.notifications_frequency: 0 every day, 1 every 3 days, 2 every week.
     */
    public int getNotificationFrequency() {
        return prefs.getInt(KEY_NOTIFICATION_FREQUENCY, 0);
    }

    public void setNotificationFrequency(int frequency) {
        prefs.edit().putInt(KEY_NOTIFICATION_FREQUENCY, frequency).apply();
    }

    public boolean isSendDaily() {
        // Frequency defaults to 0, so a fresh install sends daily.
        return getNotificationFrequency() == 0;
    }

    public NotificationsModel getNotifications() {
        // Gson returns null for a null string, so this is null until setNotifications has run.
        return gson.fromJson(prefs.getString(KEY_NOTIFICATIONS, null), NotificationsModel.class);
    }

    public void setNotifications(NotificationsModel notifications) {
        // Gson turns a null model into the text null, which reads back as null.
        prefs.edit().putString(KEY_NOTIFICATIONS, gson.toJson(notifications)).apply();
    }

    public boolean isShowPreview() {
        // Defaults to true, so Utils.shareSticker opens the preview screen until this is turned
        // off.
        return prefs.getBoolean(KEY_SHOW_PREVIEW, true);
    }

    public void setShowPreview(boolean showPreview) {
        prefs.edit().putBoolean(KEY_SHOW_PREVIEW, showPreview).apply();
    }

    /**
     * 0 not chosen yet, 1 Messenger, 2 other apps.
     */
    public int getShareMode() {
        // Utils.shareSticker shows ShareSettingsDialog while this is 0 and routes by 1 or 2
        // afterwards.
        return prefs.getInt(KEY_SHARE_MODE, 0);
    }

    public void setShareMode(int shareMode) {
        prefs.edit().putInt(KEY_SHARE_MODE, shareMode).apply();
    }

    public boolean isShareFeatureEnabled() {
        // Off until set.
        return prefs.getBoolean(KEY_SHARE_FEATURE, false);
    }

    public void setShareFeatureEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_SHARE_FEATURE, enabled).apply();
    }

    public boolean isGalleryMode() {
        return prefs.getBoolean(KEY_GALLERY_MODE, false);
    }

    public void setGalleryMode(boolean galleryMode) {
        prefs.edit().putBoolean(KEY_GALLERY_MODE, galleryMode).apply();
    }

    /**
     * Stars given in the help-us tab, 0 while the user has not rated.
     */
    public int getAppRating() {
        return prefs.getInt(KEY_APP_RATING, 0);
    }

    public void setAppRating(int rating) {
        prefs.edit().putInt(KEY_APP_RATING, rating).apply();
    }

    public int getCountShared() {
        return prefs.getInt(KEY_COUNT_SHARED, 0);
    }

    public void increaseCountShared() {
        // Reads the stored count and writes it plus one; starting from nothing, the first call
        // stores 1.
        prefs.edit().putInt(KEY_COUNT_SHARED, getCountShared() + 1).apply();
    }

    public int getCountAnsweredQuestions() {
        return prefs.getInt(KEY_COUNT_ANSWERED, 0);
    }

    public String getUserAnswer(String questionId) {
        // Null while the question is unanswered.
        return prefs.getString(PREFIX_ANSWER + questionId, null);
    }

    /**
     * A question answered again keeps its single count.
     */
    public void setUserAnswer(String questionId, String answerId) {
        SharedPreferences.Editor editor = prefs.edit();
        // Checked before the put below, on the already-saved state: a first answer to q1 raises
        // the count from 0 to 1, and a second answer to q1 replaces the id and leaves the count at
        // 1.
        if (!prefs.contains(PREFIX_ANSWER + questionId)) {
            editor.putInt(KEY_COUNT_ANSWERED, getCountAnsweredQuestions() + 1);
        }
        // The count and the answer go in one apply, so they are saved together.
        editor.putString(PREFIX_ANSWER + questionId, answerId).apply();
    }

    public int getQuestionFilter(String questionId) {
        // 0 when no filter was stored for the question.
        return prefs.getInt(PREFIX_QUESTION_FILTER + questionId, 0);
    }

    public void setQuestionFilter(String questionId, int answerIndex) {
        // Stores the chosen answer index for that question's filter.
        prefs.edit().putInt(PREFIX_QUESTION_FILTER + questionId, answerIndex).apply();
    }

    public int getCounter(String name) {
        return prefs.getInt(PREFIX_COUNTER + name, 0);
    }

    /**
     * Returns the new value.
     */
    public int increaseCounter(String name) {
        // A stored 4 becomes 5, which is written and returned; a missing counter gives 1.
        int value = getCounter(name) + 1;
        prefs.edit().putInt(PREFIX_COUNTER + name, value).apply();
        return value;
    }

    public void resetCounter(String name) {
        // Writes 0 instead of removing the key; getCounter reads both the same way.
        prefs.edit().putInt(PREFIX_COUNTER + name, 0).apply();
    }

    public void increaseChooseIntentionCount(String intentionId) {
        String key = PREFIX_CHOOSE_INTENTION + intentionId;
        // Per-intention count, starting from 0 when the key is missing.
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }

    /**
     * True only the first time it is asked for this action; every call marks it as done.
     */
    public boolean isFirstTimeAction(String action) {
        String key = PREFIX_FIRST_TIME + action;
        // Read before marking: the first call for an action gives true and every later call false,
        // whether or not the caller shows anything.
        boolean isFirstTime = !prefs.getBoolean(key, false);
        prefs.edit().putBoolean(key, true).apply();
        return isFirstTime;
    }

    /**
     * False the first time it is asked for this intention; every call marks it as shown.
     */
    public boolean isPopularWasShown(String intentionId) {
        String key = PREFIX_POPULAR_SHOWN + intentionId;
        // Same pattern with the opposite sense: false on the first call, true afterwards.
        boolean wasShown = prefs.getBoolean(key, false);
        prefs.edit().putBoolean(key, true).apply();
        return wasShown;
    }

    /**
     * False the first time it is asked; every call marks the tutorial as shown.
     */
    public boolean isGameTutorialWasShown() {
        // Same first-call-false pattern as isPopularWasShown, on one fixed key.
        boolean wasShown = prefs.getBoolean(KEY_GAME_TUTORIAL_SHOWN, false);
        prefs.edit().putBoolean(KEY_GAME_TUTORIAL_SHOWN, true).apply();
        return wasShown;
    }

    public long getAskHuggyLastShowTime() {
        // 0 while never shown, i.e. the start of the epoch.
        return prefs.getLong(KEY_ASK_HUGGY_TIME, 0);
    }

    public void updateAskHuggyTime() {
        // Stores wall-clock milliseconds, the same unit getAskHuggyLastShowTime returns.
        prefs.edit().putLong(KEY_ASK_HUGGY_TIME, System.currentTimeMillis()).apply();
    }

    public String getFacebookId() {
        // Null until loadFacebookProfileData or another caller stores an id.
        return prefs.getString(KEY_FACEBOOK_ID, null);
    }

    public void setFacebookId(String facebookId) {
        prefs.edit().putString(KEY_FACEBOOK_ID, facebookId).apply();
    }

    public String getFirstName() {
        // Defaults to an empty string; since a null put removes the key, this getter never returns
        // null.
        return prefs.getString(KEY_FIRST_NAME, "");
    }

    public void setFirstName(String firstName) {
        prefs.edit().putString(KEY_FIRST_NAME, firstName).apply();
    }

    public String getLastIncomingMessageTime() {
        // Kept as the string it was given, without parsing.
        return prefs.getString(KEY_LAST_INCOMING_MESSAGE_TIME, null);
    }

    public void setLastIncomingMessageTime(String time) {
        prefs.edit().putString(KEY_LAST_INCOMING_MESSAGE_TIME, time).apply();
    }

    public boolean isMessageReaded(String messageId) {
        // False for any id never marked.
        return prefs.getBoolean(PREFIX_MESSAGE_READ + messageId, false);
    }

    public void setMessageReaded(String messageId) {
        // Only ever sets true; nothing here clears a read mark.
        prefs.edit().putBoolean(PREFIX_MESSAGE_READ + messageId, true).apply();
    }

    public String getUserAnimal() {
        // Each image path is null until the user picks one; isProfileFilled needs all three of
        // them plus the description.
        return prefs.getString(KEY_USER_ANIMAL, null);
    }

    public void setUserAnimal(String imagePath) {
        prefs.edit().putString(KEY_USER_ANIMAL, imagePath).apply();
    }

    public String getUserFlower() {
        return prefs.getString(KEY_USER_FLOWER, null);
    }

    public void setUserFlower(String imagePath) {
        prefs.edit().putString(KEY_USER_FLOWER, imagePath).apply();
    }

    public String getUserLandscape() {
        return prefs.getString(KEY_USER_LANDSCAPE, null);
    }

    public void setUserLandscape(String imagePath) {
        prefs.edit().putString(KEY_USER_LANDSCAPE, imagePath).apply();
    }

    /**
     * The prototype id of the text the user picked to present themselves.
     */
    public String getUserDescription() {
        return prefs.getString(KEY_USER_DESCRIPTION, null);
    }

    public void setUserDescription(String prototypeId) {
        prefs.edit().putString(KEY_USER_DESCRIPTION, prototypeId).apply();
    }

    public boolean isProfileFilled() {
        // All four profile parts must be stored; any one missing gives false.
        return getUserAnimal() != null && getUserFlower() != null
                && getUserLandscape() != null && getUserDescription() != null;
    }

    public boolean isFilterCountry() {
        // The country and gender filters all default to off.
        return prefs.getBoolean(KEY_FILTER_COUNTRY, false);
    }

    public void setFilterCountry(boolean filter) {
        prefs.edit().putBoolean(KEY_FILTER_COUNTRY, filter).apply();
    }

    public boolean isFilterMan() {
        return prefs.getBoolean(KEY_FILTER_MAN, false);
    }

    public void setFilterMan(boolean filter) {
        prefs.edit().putBoolean(KEY_FILTER_MAN, filter).apply();
    }

    public boolean isFilterWoman() {
        return prefs.getBoolean(KEY_FILTER_WOMAN, false);
    }

    public void setFilterWoman(boolean filter) {
        prefs.edit().putBoolean(KEY_FILTER_WOMAN, filter).apply();
    }

    public boolean isDailySweetheart() {
        // The daily options all default to off.
        return prefs.getBoolean(KEY_DAILY_SWEETHEART, false);
    }

    public void setDailySweetheart(boolean enabled) {
        prefs.edit().putBoolean(KEY_DAILY_SWEETHEART, enabled).apply();
    }

    public boolean isDailyFriend() {
        return prefs.getBoolean(KEY_DAILY_FRIEND, false);
    }

    public void setDailyFriend(boolean enabled) {
        prefs.edit().putBoolean(KEY_DAILY_FRIEND, enabled).apply();
    }

    public boolean isDailyMother() {
        return prefs.getBoolean(KEY_DAILY_MOTHER, false);
    }

    public void setDailyMother(boolean enabled) {
        prefs.edit().putBoolean(KEY_DAILY_MOTHER, enabled).apply();
    }

    public boolean isDailyFacebookFriend() {
        return prefs.getBoolean(KEY_DAILY_FACEBOOK_FRIEND, false);
    }

    public void setDailyFacebookFriend(boolean enabled) {
        prefs.edit().putBoolean(KEY_DAILY_FACEBOOK_FRIEND, enabled).apply();
    }

    public boolean isIntentionUnlocked(String id) {
        return prefs.getBoolean(PREFIX_UNLOCKED + id, false);
    }

    /**
     * Unlocks one bonus item. Once every item of the given list is unlocked, all themes count as
     * unlocked.
     */
    public void unlockIntention(String id, List<MoodMenuItem> items) {
        // The id is marked first, so if it is in items it already counts as unlocked in the loop.
        prefs.edit().putBoolean(PREFIX_UNLOCKED + id, true).apply();
        for (MoodMenuItem item : items) {
            // Stops at the first locked item: with items A and B, unlocking A while B is locked
            // returns here, and unlocking B later sets the all-themes flag.
            if (!isIntentionUnlocked(item.getId())) {
                return;
            }
        }
        // Also reached at once for an empty list; nothing here clears this flag afterwards.
        prefs.edit().putBoolean(KEY_ALL_THEMES_UNLOCKED, true).apply();
    }

    /**
     * True only after unlockIntention has seen every listed item unlocked.
     */
    public boolean isAllThemesUnlocked() {
        return prefs.getBoolean(KEY_ALL_THEMES_UNLOCKED, false);
    }

    public boolean isIntentionBlocked(String id) {
        // False until blockIntention runs for the id.
        return prefs.getBoolean(PREFIX_BLOCKED + id, false);
    }

    public void blockIntention(String id) {
        // Only ever sets true; no method here unblocks.
        prefs.edit().putBoolean(PREFIX_BLOCKED + id, true).apply();
    }

    public boolean isRecipientNotificationEnabled(String recipientId) {
        // Off for any recipient never set.
        return prefs.getBoolean(PREFIX_RECIPIENT_NOTIFICATION + recipientId, false);
    }

    public void setRecipientNotifiactionEnabled(String recipientId, boolean enabled) {
        prefs.edit().putBoolean(PREFIX_RECIPIENT_NOTIFICATION + recipientId, enabled).apply();
    }

    /**
     * The recipient the user is currently writing to; null clears it.
     */
    public Recipient getRecipient() {
        // Null while no recipient is stored, since Gson turns a null string into null.
        return gson.fromJson(prefs.getString(KEY_RECIPIENT, null), Recipient.class);
    }

    public void setRecipient(Recipient recipient) {
        // A null put removes the key, so getRecipient then returns null again.
        prefs.edit().putString(KEY_RECIPIENT, recipient == null ? null : gson.toJson(recipient)).apply();
    }

    /**
     * The recipients with the user's usual-recipient marks; null until they are first saved.
     */
    public List<Recipient> getRecipients() {
        // The anonymous TypeToken subclass keeps the List<Recipient> element type, which
        // List.class would lose; without it Gson would not build Recipient objects.
        return gson.fromJson(prefs.getString(KEY_RECIPIENTS, null), new TypeToken<List<Recipient>>() {
        }.getType());
    }

    public void saveRecipients(List<Recipient> recipients) {
        // Replaces the whole stored list; there is no per-item update.
        prefs.edit().putString(KEY_RECIPIENTS, gson.toJson(recipients)).apply();
    }
}
