/*
 * Gson model of the advert configuration. Each field is one place in the app, read from the JSON
 * key named in its SerializedName, and holds a chain of Placement objects. The Expose marks matter
 * when Gson is set to include only exposed fields.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Which advert to show at each place of the app. A place without an entry shows no advert.
 */
public class AdvertPlacements {

    @Expose
    @SerializedName("FirstActivityResume")
    private Placement firstActivityResume;
    @Expose
    @SerializedName("OtherActivityResume")
    private Placement otherActivityResume;
    @Expose
    @SerializedName("CategoriesScroll")
    private Placement categoriesScroll;

    public Placement getFirstActivityResume() {
        return firstActivityResume;
    }

    public Placement getOtherActivityResume() {
        return otherActivityResume;
    }

    public Placement getCategoriesScroll() {
        return categoriesScroll;
    }

    /**
     * An advert unit of a provider ("AdMob" or "Facebook"), with the placement to try when it
     * fails.
     */
    public static class Placement {
        @Expose
        @SerializedName("Provider")
        private String provider;
        @Expose
        @SerializedName("ID")
        private String id;
        /**
         * A fallback chain ends when this is null; it nests as deep as the JSON does.
         */
        @Expose
        @SerializedName("Fallback")
        private Placement fallback;

        public String getProvider() {
            return provider;
        }

        public String getID() {
            return id;
        }

        public Placement getFallback() {
            return fallback;
        }
    }
}
