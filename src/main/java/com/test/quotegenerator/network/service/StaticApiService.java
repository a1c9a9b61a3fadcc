/*
 * Declares Retrofit GETs for static JSON content for the app area: theme lists, notification
 * texts, welcome images and texts, and weighted intentions. ApiClient binds it to the cached
 * client, so repeat reads can be served from disk.
 */
package com.test.quotegenerator.network.service;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.model.NotificationsModel;
import com.test.quotegenerator.model.Prototypes;
import com.test.quotegenerator.model.ThemeResponse;
import com.test.quotegenerator.model.WeightedIntentions;
import com.test.quotegenerator.model.WelcomeImages;

import retrofit2.Call;
import retrofit2.http.GET;

public interface StaticApiService {

    /**
     * The app area id is lower-cased into the path once, when the interface is first initialized.
     * A later change in AppConfiguration is not seen, and a null id throws at that point.
     */
    String BASE_URL = "http://static.backend.example/data/" + AppConfiguration.getAppAreaId().toLowerCase() + "/";

    @GET("moodthemes.json")
    Call<ThemeResponse> getThemes();

    @GET("themesbefore.json")
    Call<ThemeResponse> getThemesBefore();

    @GET("themesafter.json")
    Call<ThemeResponse> getThemesAfter();

    @GET("bonusthemes.json")
    Call<ThemeResponse> getBonusThemes();

    @GET("notificationtexts.json")
    Call<NotificationsModel> getNotifications();

    @GET("welcomeimages.json")
    Call<WelcomeImages> getWelcomeImages();

    @GET("weightedintentions.json")
    Call<WeightedIntentions> getWeightedIntentions();

    @GET("welcometexts.json")
    Call<Prototypes> getWelcomeTexts();
}
