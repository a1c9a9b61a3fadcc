/*
 * Gson target wrapping the weighted-intention list; the list starts empty, so a missing key yields
 * an empty list rather than null.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The intentions whose quotes make the daily suggestions.
 */
public class WeightedIntentions {

    @Expose
    @SerializedName("WeightedIntentions")
    private List<WeightedIntention> weightedIntentions = new ArrayList<>();

    public List<WeightedIntention> getWeigthedIntentions() {
        return weightedIntentions;
    }
}
