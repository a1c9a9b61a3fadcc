/*
 * Declares Retrofit calls that list the translation languages for a culture and translate text
 * between two languages, with every input sent as a query parameter.
 */
package com.test.quotegenerator.network.service;

import com.test.quotegenerator.model.texts.TranslationLanguage;
import com.test.quotegenerator.model.texts.TranslationResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TranslationService {

    String BASE_URL = "http://translate.backend.example/";

    @GET("getlanguages")
    Call<List<TranslationLanguage>> getSupportedLanguages(@Query("culture") String culture);

    /**
     * Every argument is a query value, so the text travels in the URL, and Retrofit omits any
     * argument that is null.
     */
    @GET("translate")
    Call<TranslationResult> translate(@Query("TextId") String textId,
                                      @Query("text") String text,
                                      @Query("from") String from,
                                      @Query("to") String to);
}
