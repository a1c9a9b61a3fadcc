/*
 * Gson model of the profile questions and answers. Each Question and each Answer carries its
 * labels in several languages, and both resolve their display text through one shared static
 * lookup against the device language.
 */
package com.test.quotegenerator.model.texts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.test.quotegenerator.model.ThemeResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The profile questions and their possible answers.
 */
public class Questions {

    /**
     * Empty by default, so a body without "Questions" yields no questions instead of null.
     */
    @Expose
    @SerializedName("Questions")
    private List<Question> questions = new ArrayList<>();

    public List<Question> getQuestions() {
        return questions;
    }

    /**
     * Returns the first label whose Language contains the device language code, or an empty
     * string.
     */
    private static String getLocalizedLabel(List<ThemeResponse.Label> labels) {
        // Matching uses contains, so a Language such as "fr-FR" matches the device language "fr".
        // List order decides between several matches, and an empty list gives the empty string.
        for (ThemeResponse.Label lbl : labels) {
            if (lbl.getLanguage().contains(Locale.getDefault().getLanguage())) {
                return lbl.getLabel();
            }
        }
        return "";
    }

    public static class Question {
        @Expose
        @SerializedName("Id")
        private String id;
        @Expose
        @SerializedName("DefaultImage")
        private String defaultImage;
        /**
         * Labels and answers start empty, so getLocalizedLabel and getAnswers do not meet null
         * when those keys are absent.
         */
        @Expose
        @SerializedName("Labels")
        private List<ThemeResponse.Label> labels = new ArrayList<>();
        @Expose
        @SerializedName("Answers")
        private List<Answer> answers = new ArrayList<>();

        public String getId() {
            return id;
        }

        public String getDefaultImage() {
            return defaultImage;
        }

        /**
         * Gives "" when no label matches, so callers should treat an empty label as missing.
         */
        public String getLocalizedLabel() {
            return Questions.getLocalizedLabel(labels);
        }

        public List<Answer> getAnswers() {
            return answers;
        }
    }

    public static class Answer {
        @Expose
        @SerializedName("Id")
        private String id;
        @Expose
        @SerializedName("Labels")
        private List<ThemeResponse.Label> labels = new ArrayList<>();

        public String getId() {
            return id;
        }

        public String getLocalizedLabel() {
            return Questions.getLocalizedLabel(labels);
        }
    }
}
