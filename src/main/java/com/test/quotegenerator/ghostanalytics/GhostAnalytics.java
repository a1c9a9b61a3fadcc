/*
 * A singleton for the whole process that owns the two local databases and posts analytics events.
 * create() must run before instance() is used, because instance() returns null until then; calling
 * create() again replaces the singleton with new database helpers. Each event is built from the
 * caller's fields plus the app area, the device id and the stored Facebook id. It is queued with
 * Retrofit's enqueue, so the call returns at once and its outcome reaches only the log.
 */
package com.test.quotegenerator.ghostanalytics;

import android.content.Context;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.model.AnalyticsEvent;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.utils.Logger;
import com.test.quotegenerator.utils.PrefManager;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's own analytics: events go to the app's analytics backend in the background with the
 * current context and their sender, and what the user shares is kept as favorites. The chat
 * history lives here as well.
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
        // Text and picture are stored independently, so a share that has only one of them still
        // records that one.
        if (quote != null) {
            favoritesDatabase.addFavoriteText(quote);
        }
        if (imageUrl != null) {
            favoritesDatabase.addFavoriteImage(imageUrl);
        }
    }

    public void sendEvent(String category, String action, String label, String value,
                          String imageTextContext, String intentionId, boolean isLast) {
        AnalyticsEvent event = new AnalyticsEvent(AppConfiguration.getAppAreaAnalytics(), category, action, label, value,
                imageTextContext, intentionId, isLast, AppConfiguration.getDeviceId(), PrefManager.instance().getFacebookId());
        // enqueue runs the request off the calling thread and delivers its callbacks later; a
        // failed event is logged and not retried.
        ApiClient.getInstance().getAnalyticsService().sendEvent(event).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A response outside the 2xx range counts as a failure, and its status code is
                // logged.
                if (!response.isSuccessful()) {
                    Logger.e("Event not sent: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network errors and request failures land here.
                Logger.e("Event not sent: " + t);
            }
        });
    }
}
