/*
 * Gson model with read-only getters for the experiment id and the variation id.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The A/B experiment this install takes part in, and its variation.
 */
public class ExperimentModel {

    @Expose
    @SerializedName("ExperimentId")
    private String experimentId;
    /**
     * Read as an int, so the JSON value must be numeric; it is 0 when absent.
     */
    @Expose
    @SerializedName("VariationId")
    private int variationId;

    public String getExperimentId() {
        return experimentId;
    }

    public int getVariationId() {
        return variationId;
    }
}
