/*
 * Models a list of themes read from JSON. Because no SerializedName is given, the field names
 * (Themes, DefaultImage, Path, SearchText, Labels, Language, Label) double as the JSON keys. Each
 * Theme holds per-language Label entries and picks one when read by matching the language code.
 * Theme is Parcelable, but only its path and default image go into the parcel, so labels and
 * search text are lost when a theme is passed that way.
 */
package com.test.quotegenerator.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ThemeResponse {

    @Expose
    private List<Theme> Themes = new ArrayList<>();

    public List<Theme> getThemes() {
        return Themes;
    }

    public void setThemes(List<Theme> themes) {
        this.Themes = themes;
    }

    public static class Theme implements Parcelable {

        @Expose
        private String DefaultImage;
        @Expose
        private String Path;
        @Expose
        private String SearchText;
        @Expose
        private List<Label> Labels = new ArrayList<>();

        /**
         * Returns the first label whose Language string contains the device locale's language
         * code, so "fr" matches a Language such as "fr-FR". When nothing matches it returns an
         * empty string.
         */
        public String getLocalizedLabel() {
            for (Label lbl : Labels) {
                if (lbl.getLanguage().contains(Locale.getDefault().getLanguage())) {
                    return lbl.getLabel();
                }
            }
            return "";
        }

        /**
         * Prefers SearchText when it is set. Otherwise it falls back to the first label whose
         * language contains "en", and then to an empty string.
         */
        public String getSearchKeyword(){
            if(SearchText!=null){
                return SearchText;
            }
            for (Label lbl : Labels) {
                if (lbl.getLanguage().contains("en")) {
                    return lbl.getLabel();
                }
            }
            return "";
        }

        public String getPath() {
            return Path;
        }

        public void setPath(String path) {
            this.Path = path;
        }

        public String getDefaultImage() {
            return DefaultImage;
        }

        public void setDefaultImage(String defaultImage) {
            this.DefaultImage = defaultImage;
        }

        public List<Label> getLabels() {
            return Labels;
        }

        public void setLabels(List<Label> labels) {
            this.Labels = labels;
        }

        public Theme() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes Path and then DefaultImage; the Parcel constructor must read them back in that
         * same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Path);
            dest.writeString(this.DefaultImage);
        }

        protected Theme(Parcel in) {
            this.Path = in.readString();
            this.DefaultImage = in.readString();
        }

        public static final Parcelable.Creator<Theme> CREATOR = new Parcelable.Creator<Theme>() {
            @Override
            public Theme createFromParcel(Parcel source) {
                return new Theme(source);
            }

            @Override
            public Theme[] newArray(int size) {
                return new Theme[size];
            }
        };
    }

    public static class Label implements Serializable {

        @Expose
        private String Language;
        @Expose
        private String Label;

        public String getLanguage() {
            return Language;
        }

        public void setLanguage(String language) {
            this.Language = language;
        }

        public String getLabel() {
            return Label;
        }

        public void setLabel(String label) {
            this.Label = label;
        }

    }
}
