/*
 * Retrofit interface that returns picture names as plain string lists, either those under a folder
 * path or the defaults for an area.
 */
package com.test.quotegenerator.network.service;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PictureService {

    // A path holds "/", so it travels as a query value.
    @GET("bypath")
    Call<List<String>> getPicturesByPath(@Query("path") String path);

    /**
     * Here the area is a query value, unlike the path segment the other services use.
     */
    @GET("default")
    Call<List<String>> getDefaultPictures(@Query("area") String area);
}
