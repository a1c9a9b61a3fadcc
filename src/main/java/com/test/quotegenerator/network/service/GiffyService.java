/*
 * Declares Retrofit calls for GIF search, trending GIFs and lookup by ids, each with the api_key
 * fixed in its relative URL.
 */
package com.test.quotegenerator.network.service;

import com.test.quotegenerator.model.GifResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GiffyService {

    String BASE_URL = "http://api.giphy.com/v1/";

    @GET("gifs/search?api_key=YOUR_GIPHY_API_KEY")
    Call<GifResponse> searchGifs(@Query("q") String q);

    @GET("gifs/search?api_key=YOUR_GIPHY_API_KEY")
    Call<GifResponse> searchGifs(@Query("q") String q, @Query("offset") int offset);

    @GET("gifs/trending?api_key=YOUR_GIPHY_API_KEY")
    Call<GifResponse> getTrendingGifs();

    /**
     * ids goes out as a single query value.
     */
    @GET("gifs?api_key=YOUR_GIPHY_API_KEY")
    Call<GifResponse> getGifByIds(@Query("ids") String ids );
}
