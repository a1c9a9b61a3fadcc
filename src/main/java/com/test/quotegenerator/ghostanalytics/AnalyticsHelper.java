/*
 * Keeps three pieces of static state for the whole process: the image/text context, the selected
 * intention and the last-step flag. Setters update them, and every sendEvent call attaches them to
 * the event it forwards. The overloads all fall through to the four-argument sendEvent, with App
 * as the default category and null as the default label or value. One-time events depend on a
 * preference flag for each action, and share events take their label and value from the picture
 * and the quote.
 */
package com.test.quotegenerator.ghostanalytics;

import com.test.quotegenerator.model.PictureSource;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.Utils;

/**
 * Static front of GhostAnalytics. Events carry the current image/text context, the selected
 * intention and whether the step ended a bot sequence.
 */
public class AnalyticsHelper {
    /**
     * Analytics values of the settings choices, in the order of R.array.age,
     * R.array.relationship_statuses and R.array.notifications_frequency.
     */
    public static final String[] AGE_RANGE_STRINGS = {"LessThan18", "18To24", "25To39", "40To54", "55AndOver"};
    public static final String[] RELATIONSHIP_TYPE_STRINGS = {"Single", "InARelationship", "Married"};
    public static final String[] NOTIFICATION_TYPE_STRINGS = {"Daily", "Every3Days", "Weekly"};

    private static final String CATEGORY_APP = "App";

    /**
     * Starts as Normal and keeps its value across events until a caller sets another context.
     */
    private static String sImageTextContext = "Normal";
    /**
     * Null until an intention is selected; after that it goes with every event until it is
     * changed.
     */
    private static String sSelectedIntentionId;
    private static boolean sIsLast;

    public static void setImageTextContext(String context) {
        sImageTextContext = context;
    }

    public static String getImageTextContext() {
        return sImageTextContext;
    }

    public static void setSelectedIntentionId(String intentionId) {
        sSelectedIntentionId = intentionId;
    }

    public static void setIsLast(boolean isLast) {
        sIsLast = isLast;
    }

    public static void sendEvent(String action) {
        sendEvent(CATEGORY_APP, action, null, null);
    }

    public static void sendEvent(String action, String label) {
        sendEvent(CATEGORY_APP, action, label, null);
    }

    public static void sendEvent(String category, String action, String label) {
        sendEvent(category, action, label, null);
    }

    public static void sendEvent(String category, String action, String label, String value) {
        // GhostAnalytics.create must have run first: before that, instance() returns null and this
        // call throws.
        GhostAnalytics.instance().sendEvent(category, action, label, value,
                sImageTextContext, sSelectedIntentionId, sIsLast);
    }

    /**
     * Sent only once per install.
     */
    public static void sendOneTimeEvent(String action) {
        sendOneTimeEvent(action, null);
    }

    public static void sendOneTimeEvent(String action, String label) {
        // The preference key is the action prefixed with OneTimeEvent, so action Launch checks the
        // flag OneTimeEventLaunch.
        if (PrefManager.instance().isFirstTimeAction("OneTimeEvent" + action)) {
            sendEvent(action, label);
        }
    }

    /**
     * Reports a share and keeps what was shared as favorites; only server pictures are kept, not
     * the user's own photos. packageName names the target app when the event name does not.
     */
    public static void sendShareEvent(String eventName, Quote quote, String imageUri,
                                      PictureSource pictureSource, String packageName) {
        String imageName = imageUri == null ? null : Utils.getImageNameFromUri(imageUri);
        String textId = quote == null ? null : quote.getTextId();
        // The target package is appended to the action, so ShareToApp with package p becomes
        // "ShareToApp p". The image name is the label and the text id is the value.
        sendEvent("Share", packageName == null ? eventName : eventName + " " + packageName, imageName, textId);
        // Favorites are stored after the event has been queued.
        GhostAnalytics.instance().addFavorite(quote, pictureSource == PictureSource.SERVER ? imageUri : null);
    }
}
