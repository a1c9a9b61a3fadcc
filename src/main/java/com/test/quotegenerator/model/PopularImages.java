/*
 * Gson target for a list of popular pictures under "Images"; each entry keeps only its link, which
 * setImageLink can replace after parsing.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PopularImages {

    /**
     * Starts as an empty list, so it stays non-null when the JSON has no "Images" key.
     */
    @Expose
    @SerializedName("Images")
    private List<Image> images = new ArrayList<>();

    public List<Image> getImages() {
        return images;
    }

    public static class Image {
        /**
         * Full URL of the picture.
         */
        @Expose
        @SerializedName("ImageLink")
        private String imageLink;

        public String getImageLink() {
            return imageLink;
        }

        public void setImageLink(String imageLink) {
            this.imageLink = imageLink;
        }
    }
}
