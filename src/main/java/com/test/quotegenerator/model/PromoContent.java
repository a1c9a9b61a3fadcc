/*
 * Holds the parsed list of apps for the promo tab; each App carries the texts and the two links
 * that one promo card needs.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The apps the promo tab invites to try.
 */
public class PromoContent {

    /**
     * Not initialized, so getApps returns null when the JSON has no "Apps" key.
     */
    @Expose
    @SerializedName("Apps")
    private List<App> apps;

    public List<App> getApps() {
        return apps;
    }

    /**
     * Only getters are defined, so parsing is the only source of these values.
     */
    public static class App {
        @Expose
        @SerializedName("Header")
        private String header;
        @Expose
        @SerializedName("Button")
        private String button;
        @Expose
        @SerializedName("IconUrl")
        private String iconUrl;
        @Expose
        @SerializedName("StoreUrl")
        private String storeUrl;

        public String getHeader() {
            return header;
        }

        public String getButton() {
            return button;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getStoreUrl() {
            return storeUrl;
        }
    }
}
