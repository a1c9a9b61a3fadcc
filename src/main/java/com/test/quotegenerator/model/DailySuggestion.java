/*
 * Gson model of one suggestion. textId, content and imageName have setters, so a suggestion can be
 * changed after parsing, while the other fields keep their parsed values.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A suggested message with its picture.
 */
public class DailySuggestion {

    /**
     * Gson leaves each field null when its JSON key is absent, so every getter here can return
     * null.
     */
    @Expose
    @SerializedName("TextId")
    private String textId;
    @Expose
    @SerializedName("PrototypeId")
    private String prototypeId;
    @Expose
    @SerializedName("IntentionId")
    private String intentionId;
    @Expose
    @SerializedName("Content")
    private String content;
    /**
     * Full URL of the picture.
     */
    @Expose
    @SerializedName("ImageLink")
    private String imageLink;
    /**
     * File name of the picture on the image host.
     */
    @Expose
    @SerializedName("ImageName")
    private String imageName;

    public String getTextId() {
        return textId;
    }

    public void setTextId(String textId) {
        this.textId = textId;
    }

    public String getPrototypeId() {
        return prototypeId;
    }

    public String getIntentionId() {
        return intentionId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
