/*
 * Gson model of one quiz answer: the text arrives as a full Quote object, and the picture as a
 * nested object whose Url holds the link.
 */
package com.test.quotegenerator.model.texts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One answer of a quiz question: a text and the picture that goes with it.
 */
public class QuizContent {

    @Expose
    @SerializedName("Text")
    private Quote text;
    @Expose
    @SerializedName("ImageUrl")
    private Image imageUrl;

    public Quote getText() {
        return text;
    }

    /**
     * The link itself is getImageUrl().getUrl(); either step is null when its key is absent.
     */
    public Image getImageUrl() {
        return imageUrl;
    }

    public static class Image {
        @Expose
        @SerializedName("Url")
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
