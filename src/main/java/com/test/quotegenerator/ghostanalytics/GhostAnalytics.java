package com.test.quotegenerator.ghostanalytics;

import android.content.Context;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.utils.Logger;

import java.util.List;

/**
 * The app's own analytics: events go to the log with the current context, and what the user
 * shares is kept as favorites. The chat history lives here as well.
 */
public class GhostAnalytics {
    private static GhostAnalytics instance;

    private final BotMessagesDatabase botMessagesDatabase;
    private final FavoritesDatabase favoritesDatabase;

    private GhostAnalytics(Context context) {
        botMessagesDatabase = new BotMessagesDatabase(context);
        favoritesDatabase = new FavoritesDatabase(context);
    }

    public static void create(Context context) {
        instance = new GhostAnalytics(context);
    }

    public static GhostAnalytics instance() {
        return instance;
    }

    public BotMessagesDatabase getBotMessagesDatabase() {
        return botMessagesDatabase;
    }

    public FavoritesDatabase getFavoritesDatabase() {
        return favoritesDatabase;
    }

    public List<String> getFavoriteImages() {
        return favoritesDatabase.getFavoriteImages();
    }

    public void clearFavorites() {
        favoritesDatabase.clear();
    }

    /**
     * Keeps the shared text and picture; either may be null.
     */
    public void addFavorite(Quote quote, String imageUrl) {
        if (quote != null) {
            favoritesDatabase.addFavoriteText(quote);
        }
        if (imageUrl != null) {
            favoritesDatabase.addFavoriteImage(imageUrl);
        }
    }

    public void sendEvent(String category, String action, String label, String value,
                          String imageTextContext, String intentionId, boolean isLast) {
        Logger.i("Event " + AppConfiguration.getAppAreaAnalytics()
                + " | " + category + " | " + action + " | " + label + " | " + value
                + " | context=" + imageTextContext + " intention=" + intentionId + " last=" + isLast);
    }
}
