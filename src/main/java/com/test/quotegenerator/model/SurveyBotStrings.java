/*
 * Holds the result templates, read only through getters; ChatMessage.VoteMessage passes them to
 * String.format, so each template's placeholders must match the arguments it is given there.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The wording of survey results in the bot chat (surveybotresults.json). Total takes the percent,
 * the number of votes and the chosen answer; the others take a percent.
 */
public class SurveyBotStrings {

    /**
     * Returned as it is, without formatting, when the total percentage is unknown.
     */
    @Expose
    @SerializedName("FirstVote")
    private String firstVote;
    @Expose
    @SerializedName("Total")
    private String total;
    @Expose
    @SerializedName("Country")
    private String country;
    @Expose
    @SerializedName("Gender")
    private String gender;
    @Expose
    @SerializedName("Maturity")
    private String maturity;

    public String getFirstVote() {
        return firstVote;
    }

    public String getTotal() {
        return total;
    }

    public String getCountry() {
        return country;
    }

    public String getGender() {
        return gender;
    }

    public String getMaturity() {
        return maturity;
    }
}
