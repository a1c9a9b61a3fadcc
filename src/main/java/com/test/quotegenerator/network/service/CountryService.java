/*
 * Retrofit interface with one parameterless GET on the "json" path, decoded into a Location.
 */
package com.test.quotegenerator.network.service;

import com.test.quotegenerator.model.Location;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CountryService {

    @GET("json")
    Call<Location> getLocationInformation();
}
