/*
 * Gson model nested three levels deep: each GifImage in data has Images, which holds the
 * fixed-height Rendition with its URL and size. Reaching a URL takes getData(), getImages(),
 * getFixedHeight() and then getUrl(). Any level missing from the JSON reads as null.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A Giphy answer: the GIFs found.
 */
public class GifResponse {

    /**
     * Starts empty, so an answer without data yields no GIFs instead of null.
     */
    @Expose
    @SerializedName("data")
    private List<GifImage> data = new ArrayList<>();

    public List<GifImage> getData() {
        return data;
    }

    public static class GifImage {
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("images")
        private Images images;

        public String getId() {
            return id;
        }

        public Images getImages() {
            return images;
        }
    }

    public static class Images {
        @Expose
        @SerializedName("fixed_height")
        private Rendition fixedHeight;

        public Rendition getFixedHeight() {
            return fixedHeight;
        }
    }

    /**
     * One size of a GIF. Width and height are numeric strings, as Giphy sends them.
     */
    public static class Rendition {
        /**
         * Gson model of one rendition: a URL with its width and height.
         */
        @Expose
        @SerializedName("url")
        private String url;
        @Expose
        @SerializedName("width")
        private String width;
        @Expose
        @SerializedName("height")
        private String height;

        public String getUrl() {
            return url;
        }

        /**
         * Kept as strings; callers that need numbers must parse them.
         */
        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }
    }
}
