/*
 * Gson model of a sound, with a nested waveform picture and a low-quality MP3 preview. A missing
 * nested object such as images reads as null, so callers must check it before going one level
 * down.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A sound as the Freesound API describes it.
 */
public class FreeSoundModel {

    @Expose
    @SerializedName("name")
    private String name;
    /**
     * In seconds.
     */
    @Expose
    @SerializedName("duration")
    private Double duration;
    @Expose
    @SerializedName("images")
    private Images images;
    @Expose
    @SerializedName("previews")
    private Previews previews;

    public String getName() {
        return name;
    }

    public Double getDuration() {
        return duration;
    }

    public Images getImages() {
        return images;
    }

    public Previews getPreviews() {
        return previews;
    }

    public static class Images {
        @Expose
        @SerializedName("waveform_l")
        private String waveformL;

        public String getWaveformL() {
            return waveformL;
        }
    }

    public static class Previews {
        /**
         * The JSON key contains hyphens, which a Java field name cannot hold, so SerializedName
         * maps it to this field.
         */
        @Expose
        @SerializedName("preview-lq-mp3")
        private String previewLqMp3;

        public String getPreviewLqMp3() {
            return previewLqMp3;
        }
    }
}
