/*
 * Gson model that keeps only the country field from the service's answer; other keys are ignored.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of the IP location service.
 */
public class Location {

    @Expose
    @SerializedName("country")
    private String country;

    public String getCountry() {
        return country;
    }
}
