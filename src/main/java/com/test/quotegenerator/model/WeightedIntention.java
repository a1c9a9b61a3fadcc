/*
 * Gson target for one weighted-intention entry; only its intention id is mapped.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeightedIntention {

    @Expose
    @SerializedName("Id")
    private String id;

    public String getId() {
        return id;
    }
}
