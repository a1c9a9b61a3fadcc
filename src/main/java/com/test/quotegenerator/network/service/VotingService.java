/*
 * Declares Retrofit calls that post global counter votes and read one counter by id; ApiClient
 * binds it to its uncached client.
 */
package com.test.quotegenerator.network.service;

import com.test.quotegenerator.model.VotingCounter;
import com.test.quotegenerator.model.VotingCounters;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface VotingService {
    String BASE_URL = "http://api.backend.example/";

    /**
     * Returns the raw ResponseBody, so the caller reads or closes it itself.
     */
    @POST("vote/GlobalCounters/Set")
    Call<ResponseBody> vote(@Body VotingCounters votingCounter);

    @GET("vote/GlobalCounters/{counterId}")
    Call<VotingCounter> getVotes(@Path("counterId") String counterId);
}
