/*
 * Stores one boolean in the app-private "apprater" preferences to record that the rating prompt
 * should stay hidden.
 */
package com.test.quotegenerator.utils;

import android.content.Context;

/**
 * Remembers that the user does not want to be asked to rate the app again.
 */
public class AppRater {

    private static final String PREFS_NAME = "apprater";
    private static final String KEY_DONT_SHOW_AGAIN = "dontshowagain";

    public static void disableAppRateDialog(Context context) {
        // apply updates the in-memory preferences at once and writes the file in the background,
        // so the caller does not block.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_DONT_SHOW_AGAIN, true)
                .apply();
    }
}
