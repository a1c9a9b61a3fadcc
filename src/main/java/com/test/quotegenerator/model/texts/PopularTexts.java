/*
 * Gson model of popular texts: the outer object lists its quotes under "Texts", and the nested
 * Text pairs one quote with its score for the top-texts list.
 */
package com.test.quotegenerator.model.texts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PopularTexts {

    /**
     * Starts as an empty list, so a body without "Texts" gives an empty list rather than null.
     */
    @Expose
    @SerializedName("Texts")
    private List<Quote> texts = new ArrayList<>();

    public List<Quote> getTexts() {
        return texts;
    }

    /**
     * One entry of the most popular texts: the quote and its score.
     */
    public static class Text {
        @Expose
        @SerializedName("Quote")
        public Quote quote;
        @Expose
        @SerializedName("Scoring")
        public double scoring;
    }
}
