/*
 * Declares one Retrofit GET that fetches a sound's details by id, with the token fixed in the
 * relative URL.
 */
package com.test.quotegenerator.network.service;

import com.test.quotegenerator.model.FreeSoundModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface FreeSoundService {

    String BASE_URL = "https://www.freesound.org/apiv2/";

    @GET("sounds/{soundId}/?token=YOUR_FREESOUND_TOKEN")
    Call<FreeSoundModel>getSound(@Path("soundId") String soundId);
}
