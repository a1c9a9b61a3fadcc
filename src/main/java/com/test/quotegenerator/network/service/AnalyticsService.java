/*
 * Retrofit interface that posts one analytics event as the JSON request body and keeps the reply
 * as a raw ResponseBody.
 */
package com.test.quotegenerator.network.service;

import com.test.quotegenerator.model.AnalyticsEvent;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnalyticsService {
    /**
     * Relative paths resolve against this base, which Retrofit requires to end with "/".
     */
    String BASE_URL = "http://api.backend.example/";

    @POST("analytics/events")
    Call<ResponseBody> sendEvent(@Body AnalyticsEvent event);
}
