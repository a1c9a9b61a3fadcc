/*
 * Gson model of pairs that map an intention to a smiley; getSmile searches the list in order.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The smiley appended to the suggestions of each intention.
 */
public class IntentionSmiles {

    @Expose
    @SerializedName("Smiles")
    private List<Smile> smiles = new ArrayList<>();

    /**
     * Returns the smiley of the intention, or an empty string when it has none.
     */
    public String getSmile(String intentionId) {
        for (Smile smile : smiles) {
            // The first matching entry wins, so a duplicate id later in the list is never
            // returned. Each entry's id must not be null, because equals is called on it.
            if (smile.intentionId.equals(intentionId)) {
                return smile.smile;
            }
        }
        return "";
    }

    private static class Smile {
        @Expose
        @SerializedName("IntentionId")
        private String intentionId;
        @Expose
        @SerializedName("Smile")
        private String smile;
    }
}
