/*
 * Retrofit interface for daily suggestions by device, by recipient type, or by recipient and
 * intention, plus the bot's suggestions for an intention. Its BASE_URL already ends in the
 * suggestions folder, so every relative path below resolves under it.
 */
package com.test.quotegenerator.network.service;

import com.test.quotegenerator.model.DailySuggestion;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SuggestionsService {
    String BASE_URL = "http://api.backend.example/suggestions/";

    @GET("daily/fordevice/{deviceId}")
    Call<List<DailySuggestion>> getDailySuggestions(@Path("deviceId") String deviceId);

    /**
     * The getDailySuggestions overloads differ only in their arguments. The compiler's choice of
     * overload decides the URL, so two String arguments always hit this recipient-and-device path.
     */
    @GET("daily/forrecipient/{recipientType}/fordevice/{deviceId}")
    Call<List<DailySuggestion>> getDailySuggestions(@Path("recipientType") String recipientType, @Path("deviceId") String deviceId);

    /**
     * Sender is added as a query value; Retrofit leaves the parameter out when sender is null.
     */
    @GET("daily/forrecipient/{recipientId}/intention/{intentionId}")
    Call<List<DailySuggestion>> getDailySuggestions(@Path("recipientId") String recipientId, @Path("intentionId") String intentionId, @Query("sender") String sender);

    /**
     * The version goes into the path as its decimal text.
     */
    @GET("daily/fordevice/{deviceId}/version/{version}")
    Call<List<DailySuggestion>> getDailySuggestionsWithVersion(@Path("deviceId") String deviceId, @Path("version") int version);

    @GET("bot/intention/{intentionId}")
    Call<List<DailySuggestion>> getBotSuggestions(@Path("intentionId") String intentionId);
}
