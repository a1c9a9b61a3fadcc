/*
 * Gson model of one entry of the translation service's language list, read from the "Code" and
 * "Name" keys.
 */
package com.test.quotegenerator.model.texts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A language the translation service supports: its code (e.g. "fr") and its name in the asked
 * culture.
 */
public class TranslationLanguage {

    /**
     * Either field is null when its key is missing from the entry.
     */
    @Expose
    @SerializedName("Code")
    private String code;
    @Expose
    @SerializedName("Name")
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
