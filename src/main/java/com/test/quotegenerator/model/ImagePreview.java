/*
 * Gson model of an animation's folder and its ordered list of pictures. The list starts empty when
 * the Pictures key is absent.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A ready-made animation: its picture folder and the pictures (relative to the image host) that
 * make its frames. The preview shows the first four.
 */
public class ImagePreview {

    @Expose
    @SerializedName("ImagePath")
    private String imagePath;
    @Expose
    @SerializedName("Pictures")
    private List<String> pictures = new ArrayList<>();

    public String getImagePath() {
        return imagePath;
    }

    public List<String> getPictures() {
        return pictures;
    }
}
