/*
 * Gson model that pairs one intention id with its list of words; it has no getters or setters.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Words that point to an intention, as listed in keywords.json. Nothing in the app reads them yet.
 */
public class Keywords {

    @Expose
    @SerializedName("IntentionId")
    private String intentionId;
    @Expose
    @SerializedName("Keywords")
    private List<String> keywords;
}
