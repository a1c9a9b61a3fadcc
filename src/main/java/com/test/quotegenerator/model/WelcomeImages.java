/*
 * Gson target for the composer's opening pictures; the URL list starts empty, so a missing key
 * yields no pictures rather than null.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures shown first in the composer, as full URLs (the picture pager loads a name without
 * a scheme from the assets).
 */
public class WelcomeImages {

    @Expose
    @SerializedName("ImageUrls")
    private List<String> imageUrls = new ArrayList<>();

    public List<String> getImageUrls() {
        return imageUrls;
    }
}
