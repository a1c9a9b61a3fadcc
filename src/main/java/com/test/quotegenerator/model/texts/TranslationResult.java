/*
 * Gson model of a translation answer that keeps only the translated text, which is null when
 * "TranslatedText" is absent.
 */
package com.test.quotegenerator.model.texts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TranslationResult {

    @Expose
    @SerializedName("TranslatedText")
    private String translatedText;

    public String getTranslatedText() {
        return translatedText;
    }
}
