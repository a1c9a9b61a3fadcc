/*
 * Gson target holding a list of question ids under "Ids"; the list starts empty, so a missing key
 * yields an empty list rather than null.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A selection of profile question ids.
 */
public class QuestionIdsResponse {

    @Expose
    @SerializedName("Ids")
    private List<String> ids = new ArrayList<>();

    public List<String> getIds() {
        return ids;
    }
}
