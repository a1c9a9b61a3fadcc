/*
 * Gson target for the apps promoted in the side menu; each App carries a title and the two links
 * its entry needs.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps promoted in the side menu.
 */
public class Promotions {

    /**
     * Starts empty, so getApps gives an empty list rather than null when the JSON lacks "Apps".
     */
    @Expose
    @SerializedName("Apps")
    private List<App> apps = new ArrayList<>();

    public List<App> getApps() {
        return apps;
    }

    /**
     * Read-only after parsing, since no setters are defined.
     */
    public static class App {
        @Expose
        @SerializedName("Title")
        private String title;
        @Expose
        @SerializedName("IconUrl")
        private String iconUrl;
        @Expose
        @SerializedName("StoreUrl")
        private String storeUrl;

        public String getTitle() {
            return title;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getStoreUrl() {
            return storeUrl;
        }
    }
}
