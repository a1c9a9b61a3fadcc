/*
 * Resolves the app's language index and applies it to contexts: setLocale only reads the choice,
 * setNewLocale first stores a new one, and both end in updateResources. The choice lives in
 * PrefManager's preference file, so PrefManager and this class see the same value.
 */
package com.test.quotegenerator.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.test.quotegenerator.R;

import java.util.Locale;

/**
 * Keeps the language chosen in the app (0 English, 1 French, 2 Spanish) and applies it to
 * contexts. It reads its own preference directly, because attachBaseContext runs before
 * PrefManager is created.
 */
public class LocaleManager {
    /**
     * Shares PrefManager's file, so no PrefManager key may use this same name.
     */
    private static final String KEY_LANGUAGE = "selected_language";

    /**
     * Without a stored choice, the phone language is used when it is one of the app's languages
     * and use_phone_language is on; otherwise default_language.
     */
    public static int getSelectedLanguage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PrefManager.PREFS_NAME, Context.MODE_PRIVATE);
        // contains is needed because 0 is a real choice (English), so a getInt default could not
        // tell an unset choice from English.
        if (prefs.contains(KEY_LANGUAGE)) {
            return prefs.getInt(KEY_LANGUAGE, 0);
        }
        Resources res = context.getResources();
        if (res.getBoolean(R.bool.use_phone_language)) {
            // System resources hold the device's own language, unaffected by the app's override; a
            // French phone gives "fr", which matches index 1.
            String phoneLanguage = Resources.getSystem().getConfiguration().locale.getLanguage();
            for (int i = 0; i < Utils.LANGUAGES.length; i++) {
                if (Utils.LANGUAGES[i].equals(phoneLanguage)) {
                    return i;
                }
            }
        }
        // Also reached for a phone language outside the table, such as German.
        return res.getInteger(R.integer.default_language);
    }

    public static Context setLocale(Context context) {
        return updateResources(context, getSelectedLanguage(context));
    }

    public static Context setNewLocale(Context context, int language) {
        // apply updates memory at once, so a later getSelectedLanguage already returns the new
        // value.
        context.getSharedPreferences(PrefManager.PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(KEY_LANGUAGE, language)
                .apply();
        return updateResources(context, language);
    }

    /**
     * Updates the given context's resources in place and also returns a context built with the
     * locale, for attachBaseContext.
     */
    private static Context updateResources(Context context, int language) {
        Locale locale = new Locale(Utils.getLanguageString(language));
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
        return context.createConfigurationContext(config);
    }
}
