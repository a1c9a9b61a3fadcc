/*
 * Gson target for the GIF category list. Each Theme carries a tile picture, a category path and
 * labels in several languages, and getLocalizedLabel picks the label for the device language. The
 * label type is shared with ThemeResponse.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The GIF categories (gif_themes.json). DefaultImage is the full URL of the tile picture and Path
 * the category id that AppConfiguration.getCategoryGifPath resolves.
 */
public class ThemeResponse2 {

    @Expose
    @SerializedName("Themes")
    private List<Theme> themes = new ArrayList<>();

    public List<Theme> getThemes() {
        return themes;
    }

    public static class Theme {
        @Expose
        @SerializedName("DefaultImage")
        private String defaultImage;
        @Expose
        @SerializedName("Path")
        private String path;
        /**
         * Starts empty, so a theme parsed without labels gives an empty label instead of failing.
         */
        @Expose
        @SerializedName("Labels")
        private List<ThemeResponse.Label> labels = new ArrayList<>();

        public String getDefaultImage() {
            return defaultImage;
        }

        public String getPath() {
            return path;
        }

        /**
         * Returns the first label whose Language contains the device language code, or an empty
         * string.
         */
        public String getLocalizedLabel() {
            for (ThemeResponse.Label lbl : labels) {
                // A substring test: a device language "fr" matches a Language of "fr" or "fr-FR",
                // and the labels are tried in list order.
                if (lbl.getLanguage().contains(Locale.getDefault().getLanguage())) {
                    return lbl.getLabel();
                }
            }
            return "";
        }
    }
}
