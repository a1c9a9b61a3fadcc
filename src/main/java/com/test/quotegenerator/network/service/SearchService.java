/*
 * Declares one Retrofit GET for sticker full-text search, with the result count fixed at 12
 * through top and the text added as a query.
 */
package com.test.quotegenerator.network.service;

import com.test.quotegenerator.model.SearchResultItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchService {

    String BASE_URL = "http://api.backend.example/search/stickers/";

    @GET("fulltextsearch/?top=12")
    Call<List<SearchResultItem>> search(@Query("text") String text);
}
