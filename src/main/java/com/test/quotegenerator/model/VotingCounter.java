/*
 * Gson target for one counter's "Value"; the field is an int, so a missing value reads as 0.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The number of votes a counter holds; 0 for a counter never voted.
 */
public class VotingCounter {

    @Expose
    @SerializedName("Value")
    private int value;

    public int getValue() {
        return value;
    }
}
