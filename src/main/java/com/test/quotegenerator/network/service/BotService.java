/*
 * Retrofit interface that asks the bot for suggested messages answering a text; the text travels
 * URL-encoded as the "text" query parameter.
 */
package com.test.quotegenerator.network.service;

import com.test.quotegenerator.model.texts.ChatMessage;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface BotService {

    @GET("suggestions")
    Call<List<ChatMessage.BotMessage>> getBotSuggestion(@Query("text") String text);
}
