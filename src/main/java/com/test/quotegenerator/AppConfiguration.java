/*
 * Holds the app's process-wide configuration in static fields, so every screen reads the same
 * values without passing objects around. create(Context) must run first: it reads the device id,
 * the version name and a cache folder path, parses a series of JSON asset files with Gson into
 * model objects and lists, and copies flags and strings from Android resources. Before create
 * runs, the object fields are null and the list fields are empty. Other code then replaces or
 * extends some of this data at runtime through setters and add methods. A few runtime flags are
 * also kept here, such as pick mode, test mode, a restart request that is cleared when read, and
 * an ad timer.
 */
package com.test.quotegenerator;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.provider.Settings;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.AdvertPlacements;
import com.test.quotegenerator.model.GifPath;
import com.test.quotegenerator.model.HuggyQuestion;
import com.test.quotegenerator.model.ImagePreview;
import com.test.quotegenerator.model.IntentionSmiles;
import com.test.quotegenerator.model.Keywords;
import com.test.quotegenerator.model.MBTIProfiles;
import com.test.quotegenerator.model.Promotions;
import com.test.quotegenerator.model.SurveyBotStrings;
import com.test.quotegenerator.model.TriggerEvent;
import com.test.quotegenerator.model.recipients.Recipient;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.utils.AssetsManager;
import com.test.quotegenerator.utils.PrefManager;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Application configuration parameters values
 *
 */
public class AppConfiguration {
    public static final String BLANK_FILTER = "---------";
    /**
     * Kept only in memory, so it starts empty on each process start. addThemeUnlocked appends to
     * it without checking for duplicates, and isThemeRecentlyUnlocked scans it.
     */
    private static List<String> sRecentlyUnlockedThemes = new ArrayList<>();
    private static AdvertPlacements sAdvertPlacements;
    private static MBTIProfiles sMbtiProfiles;
    private static IntentionSmiles sIntentionSmiles;
    /**
     * These empty lists give callers non-null results before create runs. create then assigns
     * Gson's output, and Gson returns null for empty JSON text, so an empty asset leaves the
     * matching field null.
     */
    private static List<Recipient> sRecipientsList = new ArrayList<Recipient>();
    private static List<Keywords> sKeywords = new ArrayList<Keywords>();
    /**
     * create never loads this list; it grows only through addHuggyQuestions.
     */
    private static List<HuggyQuestion> sHuggyQuestions = new ArrayList<HuggyQuestion>();
    private static List<HuggyQuestion> sMBTIQuestions = new ArrayList<HuggyQuestion>();
    /**
     * Seeded by create from the huggyquestions asset, then extended by addSurveyQuestions. The
     * answered-question filter applies only to the added questions, not to the seeded ones.
     */
    private static List<HuggyQuestion> sSurveyQuestions = new ArrayList<HuggyQuestion>();
    /**
     * setTriggerEvents may store null here; getTriggerEvents replaces a null with a new empty
     * list.
     */
    private static List<TriggerEvent> sTriggerEvents = new ArrayList<TriggerEvent>();
    private static List<ImagePreview> sImagePreviews = new ArrayList<ImagePreview>();
    private static List<Quote> sHuggyBotQuestions = new ArrayList<>();
    private static List<HuggyQuestion> sHuggyCommands = new ArrayList<HuggyQuestion>();
    /**
     * getStickerPalsFilters returns this map itself, and this class never writes to it, so any
     * entries come from callers.
     */
    private static HashMap<String, String> sStickerPalsFilters = new HashMap<String, String>();
    private static List<GifPath> sCategoryGifs = new ArrayList<GifPath>();
    private static SurveyBotStrings sSurveyBotStrings;
    private static Promotions sPromotions;
    private static String admobAppId;
    private static String appConfigArea;
    /**
     * Runtime flags that are not read from resources. They keep their default of false until a
     * setter changes them.
     */
    private static boolean sIsPickMode;
    private static boolean sIsTestMode;
    /**
     * A restart request flag. enableTestMode and restartMainActivity set it, and
     * isRestartMainActivity consumes it.
     */
    private static boolean sRestartMainActivity;
    private static File httpCacheDirectory;
    private static String deviceId;
    private static String appAreaId;
    private static String appAreaIdSpecial;
    private static String pictureArea;
    private static String relationType;
    private static boolean filterByPoliteForm;
    private static boolean shouldAskForUserGender;
    private static boolean showNotificationAsFirstQuote;
    private static boolean showMoodMenu;
    private static String defaultRecipientType;
    private static boolean genderRelatedRecipientType;
    private static boolean showSideMenuRecipients;
    private static boolean showDailySuggestions;
    private static boolean showWelcomeTextAndImages;
    private static int defaultLanguage;
    private static boolean usePhoneLanguage;
    /**
     * Works together with lastAdTime. Because lastAdTime starts at 0, the first isDisplayAdMob
     * call sees a huge elapsed time and turns ads on.
     */
    private static boolean displayAdMob;
    private static long lastAdTime;
    private static String appVersionNumber;
    private static boolean experimentEnabled;
    private static boolean showRecipientsActivityOnStart;
    private static boolean moodMenuSortedIntentions;
    private static String appStoreId;
    private static String appIconRelativeUrl;
    private static boolean oneStepMoodMenu;
    private static boolean showStickersAsMainActivity;
    private static boolean showQuizInSettings;
    private static boolean isExpertModeEnabled;
    private static String additionalRelationType;
    private static String appAreaBonus;
    private static boolean facebookMessengerIntegration;
    private static String appAreaAnalytics;
    private static boolean askMBTIOnStart;
    private static boolean simpleQuiz;
    private static boolean showTutorialSideMenu;
    private static String quizArea;
    private static String websiteUrl;
    private static String appName;
    private static boolean sShowAskHuggyDailySuggestion;

    /**
     * Loads the configuration from asset files and resources
     *
     * @param context context used to read assets and resources
     */
    public static void create(Context context) {
        Resources res = context.getResources();
        // ANDROID_ID is read once here and cached for getDeviceId.
        deviceId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        try {
            // If the package lookup fails, the exception is only printed and appVersionNumber
            // stays null.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersionNumber = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Only builds the path of a "responses" folder under the app cache; creating a File object
        // does not create the folder on disk.
        httpCacheDirectory = new File(context.getCacheDir(), "responses");

        sAdvertPlacements = new Gson().fromJson(AssetsManager.getStringFromAssetFile(context, "advertplacements.json"), AdvertPlacements.class);
        sMbtiProfiles = new Gson().fromJson(AssetsManager.getStringFromAssetFile(context, "mbti_profiles.json"), MBTIProfiles.class);
        sIntentionSmiles = new Gson().fromJson(AssetsManager.getStringFromAssetFile(context, "intention_smiles.json"), IntentionSmiles.class);
        // The TypeToken keeps the generic element type at runtime. Without it, Gson could not know
        // the element class and would not build Recipient objects.
        Type type = new TypeToken<List<Recipient>>() {
        }.getType();
        sRecipientsList = new Gson().fromJson(AssetsManager.getStringFromAssetFile(context,"recipients.json"), type);
        Type categoryGifTypes = new TypeToken<List<GifPath>>() {
        }.getType();
        sCategoryGifs = new Gson().fromJson(AssetsManager.getStringFromAssetFile(context,"gifs_for_categories.json"), categoryGifTypes);
        Type keywordsType = new TypeToken<List<Keywords>>() {
        }.getType();
        sKeywords = new Gson().fromJson(AssetsManager.getStringFromAssetFile(context,"keywords.json"), keywordsType);
        Type imagePreviewType = new TypeToken<List<ImagePreview>>() {
        }.getType();
        sImagePreviews = new Gson().fromJson(AssetsManager.getStringFromAssetFile(context,"gif_sequences.json"), imagePreviewType);
        // The mbti, survey and command lists share the element type List<HuggyQuestion>. Each one
        // still builds its own token, but any one of them could serve all three.
        Type mbtiQuestionsType = new TypeToken<List<HuggyQuestion>>() {
        }.getType();
        sMBTIQuestions = new Gson().fromJson(AssetsManager.getStringFromAssetFile(context,"mbti_questions.json"), mbtiQuestionsType);

        Type surveyQuestionsType = new TypeToken<List<HuggyQuestion>>() {
        }.getType();
        sSurveyQuestions = new Gson().fromJson(AssetsManager.getStringFromAssetFile(context,"huggyquestions.json"), surveyQuestionsType);

        Type huggyCommands = new TypeToken<List<HuggyQuestion>>() {
        }.getType();
        sHuggyCommands = new Gson().fromJson(AssetsManager.getStringFromAssetFile(context,"huggycommands.json"), huggyCommands);
        // The commands are shuffled after every create call, so their order differs from one
        // launch to the next. Callers should not rely on the asset's order.
        Collections.shuffle(sHuggyCommands);

        sSurveyBotStrings = new Gson().fromJson(AssetsManager.getStringFromAssetFile(context, "surveybotresults.json"), SurveyBotStrings.class);

        // The remaining values come from string, bool and integer resources, so they follow the
        // resource qualifiers in effect when create is called.
        appAreaId = context.getString(R.string.app_area_id);
        appAreaIdSpecial = context.getString(R.string.app_area_id_special);
        pictureArea = context.getString(R.string.picture_area);
        relationType = context.getString(R.string.relation_type);
        filterByPoliteForm = res.getBoolean(R.bool.filter_messages_by_polite_form);
        shouldAskForUserGender = res.getBoolean(R.bool.should_ask_user_gender);
        showNotificationAsFirstQuote = res.getBoolean(R.bool.show_notification_as_first_quote);
        showMoodMenu = res.getBoolean(R.bool.show_mood_menu);
        genderRelatedRecipientType = res.getBoolean(R.bool.is_recipient_gender_related);
        defaultRecipientType = context.getString(R.string.default_recipient_type);
        showSideMenuRecipients = res.getBoolean(R.bool.side_menu_show_recipients_item);
        showDailySuggestions = res.getBoolean(R.bool.show_daily_suggestions);
        showWelcomeTextAndImages = res.getBoolean(R.bool.show_welcome_texts_and_images);
        defaultLanguage = res.getInteger(R.integer.default_language);
        usePhoneLanguage = res.getBoolean(R.bool.use_phone_language);
        experimentEnabled = res.getBoolean(R.bool.experiment_enabled);
        showRecipientsActivityOnStart = res.getBoolean(R.bool.show_recipient_activity_on_start);
        moodMenuSortedIntentions = res.getBoolean(R.bool.mood_menu_sorted_intentions);
        appStoreId = res.getString(R.string.apple_store_id);
        appIconRelativeUrl = res.getString(R.string.app_icon_relative_url);
        oneStepMoodMenu = res.getBoolean(R.bool.one_step_mood_menu);
        showStickersAsMainActivity = res.getBoolean(R.bool.show_stickers_as_main_activity);
        showQuizInSettings = res.getBoolean(R.bool.show_quiz_in_settings);

        isExpertModeEnabled = res.getBoolean(R.bool.is_expert_mode_enabled);
        additionalRelationType = res.getString(R.string.additional_relation_type);
        appAreaBonus = res.getString(R.string.app_area_bonus);

        facebookMessengerIntegration = res.getBoolean(R.bool.facebook_messenger_integration);
        appAreaAnalytics = res.getString(R.string.app_area_analytics);
        askMBTIOnStart = res.getBoolean(R.bool.ask_mbti_on_start);
        simpleQuiz = res.getBoolean(R.bool.is_simple_quiz);
        showTutorialSideMenu = res.getBoolean(R.bool.show_tutorial_side_menu);
        quizArea = res.getString(R.string.quiz_area);

        websiteUrl = res.getString(R.string.web_site_url);

        appName = res.getString(R.string.application_name);

        appConfigArea = res.getString(R.string.app_config_area);
        admobAppId = res.getString(R.string.admob_app_id);
    }

    public static SurveyBotStrings getSurveyBotStrings() {
        return sSurveyBotStrings;
    }

    /**
     * Scans sCategoryGifs in order and returns the path of the first entry whose id equals
     * category, prefixed with a fixed media host. It returns null when nothing matches, when the
     * list is empty, or when category is null, since equals(null) is false.
     */
    public static String getCategoryGifPath(String category) {
        for (GifPath gifPath : sCategoryGifs) {
            if (gifPath.getId().equals(category)) {
                return "http://media.example/" + gifPath.getPath();
            }
        }
        return null;
    }

    public static IntentionSmiles getIntentionSmiles() {
        return sIntentionSmiles;
    }

    public static List<HuggyQuestion> getMbtiQuestions() {
        return sMBTIQuestions;
    }

    public static MBTIProfiles getMbtiProfiles() {
        return sMbtiProfiles;
    }

    public static AdvertPlacements getAdvertPlacements() {
        return sAdvertPlacements;
    }

    /**
     * Replaces the placements parsed from the asset, so later getAdvertPlacements calls see the
     * new object.
     */
    public static void setAdvertPlacements(AdvertPlacements placements) {
        sAdvertPlacements = placements;
    }

    public static String getAppConfigArea() {
        return appConfigArea;
    }

    public static String getAdmobAppId() {
        return admobAppId;
    }

    /**
     * Returns a new empty list until setPromotions stores a non-null value. After that, it returns
     * whatever getApps gives, unchanged.
     */
    public static List<Promotions.App> getAppPromos() {
        if (sPromotions != null) {
            return sPromotions.getApps();
        }
        return new ArrayList<>();
    }

    public static void setPromotions(Promotions promotions) {
        sPromotions = promotions;
    }

    public static List<HuggyQuestion> getHuggyCommands() {
        return sHuggyCommands;
    }

    public static String getApplicationName() {
        return appName;
    }

    public static List<ImagePreview> getImagePreviews() {
        return sImagePreviews;
    }

    /**
     * Appends the given questions and ignores null. Duplicates are kept, so repeated calls with
     * the same list add the same questions again.
     */
    public static void addHuggyQuestions(List<HuggyQuestion> questions) {
        if (questions != null) {
            sHuggyQuestions.addAll(questions);
        }
    }

    /**
     * Drops the questions the user has already answered, then appends the rest. The drop happens
     * on the caller's own list, so that list must support Iterator.remove and is changed after the
     * call. For example, with three questions where one has a stored answer, two are appended and
     * the caller's list shrinks to two.
     */
    public static void addSurveyQuestions(List<HuggyQuestion> questions) {
        if (questions != null) {
            Iterator<HuggyQuestion> iterator = questions.iterator();
            while (iterator.hasNext()) {
                HuggyQuestion question = iterator.next();
                // A question counts as answered when PrefManager returns a non-null answer for its
                // id. This makes PrefManager.instance() a dependency that must be ready before
                // this method runs.
                if (PrefManager.instance().getUserAnswer(question.getId()) != null) {
                    iterator.remove();
                }
            }
            sSurveyQuestions.addAll(questions);
        }
    }

    public static void setHuggyBotQuestions(List<Quote> questions) {
        sHuggyBotQuestions = questions;
    }

    public static List<Quote> getHuggyBotQuestions() {
        return sHuggyBotQuestions;
    }

    public static List<HuggyQuestion> getSurveyQuestions() {
        return sSurveyQuestions;
    }

    public static void setTriggerEvents(List<TriggerEvent> events) {
        sTriggerEvents = events;
    }

    /**
     * This only ever sets the flag to true; nothing in this class sets it back to false, so it
     * stays on for the rest of the process.
     */
    public static void setShowAskHuggyDailySuggestion() {
        sShowAskHuggyDailySuggestion = true;
    }

    public static boolean isShowAskHuggyDailySuggestion() {
        return sShowAskHuggyDailySuggestion;
    }

    public static List<HuggyQuestion> getHuggyQuestions() {
        return sHuggyQuestions;
    }

    /**
     * The lazy replacement makes this method return non-null even after setTriggerEvents(null).
     * The new empty list is stored, so later calls return that same list.
     */
    public static List<TriggerEvent> getTriggerEvents() {
        if(sTriggerEvents == null) {
            sTriggerEvents = new ArrayList<>();
        }
        return sTriggerEvents;
    }

    public static List<Keywords> getKeywords() {
        return sKeywords;
    }

    public static List<Recipient> getRecipientsList() {
        return sRecipientsList;
    }

    public static HashMap<String, String> getStickerPalsFilters() {
        return sStickerPalsFilters;
    }

    public static String getWebsiteUrl() {
        return websiteUrl;
    }

    public static void addThemeUnlocked(String themePrefix) {
        sRecentlyUnlockedThemes.add(themePrefix);
    }
    /**
     * Uses an exact, case-sensitive equals match, so a theme counts as recently unlocked only
     * while its exact string is in the list.
     */
    public static boolean isThemeRecentlyUnlocked(String theme) {
        for(String unlocked: sRecentlyUnlockedThemes) {
            if(unlocked.equals(theme)) {
                return true;
            }
        }
        return false;
    }

    public static void setPickMode(boolean pickMode) {
        sIsPickMode = pickMode;
    }

    public static boolean isPickMode() {
        return sIsPickMode;
    }

    public static boolean isShowTutorialSideMenu() {
        return showTutorialSideMenu;
    }

    public static boolean isSimpleQuiz() {
        return simpleQuiz;
    }

    public static boolean isAskMBTIOnStart() {
        return askMBTIOnStart;
    }

    public static String getAppAreaAnalytics() {
        return appAreaAnalytics;
    }

    public static boolean isFacebookMessengerIntegration() {
        return facebookMessengerIntegration;
    }

    public static String getAppAreaBonus() {
        return appAreaBonus;
    }

    public static String getAdditionalRelationType() {
        return additionalRelationType;
    }

    public static boolean isExpertModeEnabled() {
        return isExpertModeEnabled;
    }

    public static boolean isShowQuizInSettings() {
        return showQuizInSettings;
    }

    public static boolean isShowStickersAsMainActivity() {
        return showStickersAsMainActivity;
    }

    public static boolean isOneStepMoodMenu() {
        return oneStepMoodMenu;
    }

    public static String getAppIconRelativeUrl() {
        return appIconRelativeUrl;
    }

    public static String getAppStoreId() {
        return appStoreId;
    }

    public static boolean isMoodMenuSortedIntentions() {
        return moodMenuSortedIntentions;
    }

    public static boolean isShowRecipientsActivityOnStart() {
        return showRecipientsActivityOnStart;
    }

    public static boolean isExperimentEnabled() {
        return experimentEnabled;
    }

    public static boolean isTestMode() {
        return sIsTestMode;
    }

    /**
     * Sends the analytics event before setting the flags. It also requests a restart, so the next
     * isRestartMainActivity call returns true.
     */
    public static void enableTestMode() {
        AnalyticsHelper.sendEvent("ppDeveloperMode");
        sIsTestMode = true;
        sRestartMainActivity = true;
    }

    /**
     * Reads and clears the flag in one step, so each request is reported once. For example, after
     * restartMainActivity() the first call returns true and a second call returns false, unless
     * something sets the flag again in between.
     */
    public static boolean isRestartMainActivity() {
        boolean restart = sRestartMainActivity;
        sRestartMainActivity = false;
        return restart;
    }

    public static void restartMainActivity() {
        sRestartMainActivity = true;
    }

    public static File getHttpCacheDirectory() {
        return httpCacheDirectory;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getAppVersionNumber() {
        return appVersionNumber;
    }

    public static String getAppAreaId() {
        return appAreaId;
    }

    public static String getAppAreaIdSpecial() {
        return appAreaIdSpecial;
    }

    public static String getPictureArea() {
        return pictureArea;
    }

    public static String getRelationType() {
        return relationType;
    }

    public static boolean isFilterByPoliteForm() {
        return filterByPoliteForm;
    }

    public static boolean isAskForUserGender() {
        return shouldAskForUserGender;
    }

    public static boolean isShowNotificationAsFirstQuote() {
        return showNotificationAsFirstQuote;
    }

    public static boolean isShowMoodMenu() {
        return showMoodMenu;
    }

    public static String getDefaultRecipientType() {
        return defaultRecipientType;
    }

    public static boolean isGenderRelatedRecipientType() {
        return genderRelatedRecipientType;
    }

    public static boolean isShowSideMenuRecipients() {
        return showSideMenuRecipients;
    }

    public static boolean isShowDailySuggestions() {
        return showDailySuggestions;
    }

    public static boolean isShowWelcomeTextAndImages() {
        return showWelcomeTextAndImages;
    }

    public static int getDefaultLanguage() {
        return defaultLanguage;
    }

    public static boolean isUsePhoneLanguage() {
        return usePhoneLanguage;
    }

    /**
     * Once more than 240000 ms have passed since the last setAdEnabled call, the flag becomes true
     * and stays true until setAdEnabled(false). For example, with setAdEnabled(false) at time t, a
     * call at t+100000 returns false, and a call at t+240001 returns true.
     */
    public static boolean isDisplayAdMob() {
        /* Interval of 4 minutes between Ads. */
        if (System.currentTimeMillis() - lastAdTime > 240000) {
            displayAdMob = true;
        }
        return displayAdMob;
    }

    /**
     * Each call restarts the ad timer, whether enabled is true or false. A false value holds ads
     * off only until the interval in isDisplayAdMob passes.
     */
    public static void setAdEnabled(boolean enabled) {
        lastAdTime = System.currentTimeMillis();
        displayAdMob = enabled;
    }

    public static String getQuizArea() {
        // An empty quiz_area resource means the quiz uses the general app area id. Any non-empty
        // value is returned unchanged.
        if (quizArea.length() == 0) {
            return getAppAreaId();
        }
        return quizArea;
    }
}
