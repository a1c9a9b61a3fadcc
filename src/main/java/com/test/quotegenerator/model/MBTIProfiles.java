/*
 * Builds the user's personality type by joining one letter per MBTI question, taken from the
 * stored answers, and looks up the matching description in a profile list parsed by Gson.
 * getUserProfileType walks the questions from AppConfiguration in order. For each question it maps
 * the saved answer id from PrefManager to the matching command's StepValue, and it gives up with
 * null at the first question without a letter. Both public methods build on that result.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.utils.PrefManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The descriptions of the Myers-Briggs types (mbti_profiles.json). The user's type comes from the
 * answers to the MBTI questions: each answer's StepValue is one letter of it, in question order.
 */
public class MBTIProfiles {

    @Expose
    @SerializedName("Profiles")
    private List<Profile> profiles = new ArrayList<>();

    /**
     * True once every MBTI question has an answer.
     */
    public static boolean isKnownUserProfile() {
        return getUserProfileType() != null;
    }

    /**
     * The description of the user's type, or null while the type is unknown or not described.
     */
    public String getProfileDescription() {
        String type = getUserProfileType();
        if (type == null) {
            return null;
        }
        // A linear scan, so when two profiles share a type, the first one in the JSON wins.
        for (Profile profile : profiles) {
            if (type.equals(profile.type)) {
                return profile.description;
            }
        }
        return null;
    }

    /**
     * For example the answers "I", "N", "F", "J" give "INFJ". Null while a question is unanswered.
     */
    private static String getUserProfileType() {
        List<HuggyQuestion> questions = AppConfiguration.getMbtiQuestions();
        // With no questions there is no letter to append, so an empty question list yields null
        // rather than an empty type.
        if (questions == null || questions.isEmpty()) {
            return null;
        }
        StringBuilder type = new StringBuilder();
        for (HuggyQuestion question : questions) {
            String answerId = PrefManager.instance().getUserAnswer(question.getId());
            String letter = null;
            // Every command is checked, so when several carry the saved id, the last one's
            // StepValue is kept. A null saved id matches no command and leaves letter null.
            for (HuggyQuestion answer : question.getCommands()) {
                if (answer.getId().equals(answerId)) {
                    letter = answer.getStepValue();
                }
            }
            if (letter == null) {
                return null;
            }
            type.append(letter);
        }
        return type.toString();
    }

    /**
     * Gson fills these fields by reflection through the annotations, so they need no accessors.
     */
    private static class Profile {
        @Expose
        @SerializedName("Type")
        private String type;
        @Expose
        @SerializedName("Description")
        private String description;
    }
}
