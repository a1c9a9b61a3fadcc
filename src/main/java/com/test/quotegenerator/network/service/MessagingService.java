/*
 * Declares Retrofit calls for user-to-user messaging: reading incoming messages and notifications,
 * sending messages, recording actions on messages, and fetching suggested users. ApiClient binds
 * it to its uncached client, so every call hits the network. BASE_URL is built from
 * AppConfiguration.getApplicationName() when the interface is first initialized, so that name is
 * fixed for the rest of the process.
 */
package com.test.quotegenerator.network.service;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.model.messaging.IncomingMessage;
import com.test.quotegenerator.model.messaging.MessageAction;
import com.test.quotegenerator.model.messaging.Notification;
import com.test.quotegenerator.model.messaging.SendMessage;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MessagingService {
    String BASE_URL = "https://api.backend.example/messaging/" + AppConfiguration.getApplicationName() + "/";

    @GET("usertouser/messages/forFacebookid/{facebookId}")
    Call<List<IncomingMessage>> getIncomingMessages(@Path("facebookId") String facebookId, @Query("start") String start);

    @GET("usertouser/messages/forFacebookid/{facebookId}")
    Call<List<IncomingMessage>> getIncomingMessages(@Path("facebookId") String facebookId);

    @GET("SentMessagesStatus/fordevice/{deviceId}")
    Call<List<Notification>> getNotifications(@Path("deviceId") String deviceId);

    @POST("usertouser/message")
    Call<ResponseBody> sendMessage(@Body SendMessage message);

    /**
     * The three MessageAction calls differ only in the action segment of the path and post the
     * same body type.
     */
    @POST("MessageAction/isBotMessage/fordevice/{deviceId}")
    Call<ResponseBody> setMessageSenderGuess(@Path("deviceId") String deviceId, @Body MessageAction action);

    @POST("MessageAction/viewed/fordevice/{deviceId}")
    Call<ResponseBody> setMessageStatusViewed(@Path("deviceId") String deviceId, @Body MessageAction action);

    @POST("MessageAction/preferredMessage/fordevice/{deviceId}")
    Call<ResponseBody> setMessagePreferred(@Path("deviceId") String deviceId, @Body MessageAction action);

    @GET("SuggestedUsers/fordevice/{deviceId}?max=20&showUsersWhoDoNotParticipate=yes")
    Call<List<UserProfile>> getSuggestedUsers(@Path("deviceId") String deviceId);

    /**
     * The fixed limits sit in the relative URL and gender and country are appended after them; a
     * null gender or country is left out of the query.
     */
    @GET("SuggestedUsers/fordevice/{deviceId}?maxItems=50&showUsersWhoDoNotParticipate=yes&maxHours=48")
    Call<List<UserProfile>> getStickerPals(@Path("deviceId") String deviceId, @Query("gender") String gender, @Query("country") String country);

    /**
     * encoded = true sends keys and values as given, so callers must percent-encode them. This
     * overload has no fixed limits; every parameter comes from the map.
     */
    @GET("SuggestedUsers/fordevice/{deviceId}")
    Call<List<UserProfile>> getStickerPals(@Path("deviceId") String deviceId, @QueryMap(encoded = true) Map<String, String> params);
}
