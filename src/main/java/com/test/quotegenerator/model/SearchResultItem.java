/*
 * One search hit mapped from the JSON keys Rank, IntentionId, PrototypeId, TextId and Content,
 * exposed through plain getters and setters. No method combines or checks the fields, so any of
 * them may be null after parsing.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchResultItem {

    /**
     * Rank is a boxed Integer, so it is null rather than 0 when the key is missing.
     */
    @Expose
    @SerializedName("Rank")
    private Integer rank;
    @Expose
    @SerializedName("IntentionId")
    private String intentionId;
    @Expose
    @SerializedName("PrototypeId")
    private String prototypeId;
    @Expose
    @SerializedName("TextId")
    private String textId;
    @Expose
    @SerializedName("Content")
    private String content;

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public String getIntentionId() {
        return intentionId;
    }

    public void setIntentionId(String intentionId) {
        this.intentionId = intentionId;
    }

    public String getPrototypeId() {
        return prototypeId;
    }

    public void setPrototypeId(String prototypeId) {
        this.prototypeId = prototypeId;
    }

    public String getTextId() {
        return textId;
    }

    public void setTextId(String textId) {
        this.textId = textId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
