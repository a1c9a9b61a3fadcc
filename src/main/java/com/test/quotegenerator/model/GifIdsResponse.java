/*
 * Gson model whose list starts empty, so a response without the All key still yields an empty list
 * rather than null.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of Giphy GIF ids.
 */
public class GifIdsResponse {

    @Expose
    @SerializedName("All")
    private List<String> all = new ArrayList<>();

    public List<String> getAll() {
        return all;
    }
}
