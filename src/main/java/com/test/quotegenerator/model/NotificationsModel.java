/*
 * Holds notification message lists for three languages, stored in JSON under fr-FR, en-EN and
 * es-ES. The same integer index is used throughout: 0 is English, 1 French and 2 Spanish.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.test.quotegenerator.model.texts.Quote;

import java.util.ArrayList;
import java.util.List;

public class NotificationsModel {
    @Expose
    @SerializedName("fr-FR")
    private List<String> frFR = new ArrayList<>();
    @Expose
    @SerializedName("en-EN")
    private List<String> enEN = new ArrayList<>();
    @Expose
    @SerializedName("es-ES")
    private List<String> esES = new ArrayList<>();

    /**
     * Replaces, rather than appends to, the list for the given language, filling it with each
     * Quote's content in order. For an index outside 0 to 2 the list is built and then dropped.
     */
    public void setMessages(List<Quote> messages, int language) {
        List<String> uiMessages = new ArrayList<>();
        for (Quote quote :
                messages) {
            uiMessages.add(quote.getContent());
        }
        switch (language) {
            case 0:
                enEN = uiMessages;
                break;
            case 1:
                frFR = uiMessages;
                break;
            case 2:
                esES = uiMessages;
                break;
        }
    }

    /**
     * Returns null for an index outside 0 to 2.
     */
    public List<String> getMessages(int language) {
        switch (language) {
            case 0:
                return enEN;
            case 1:
                return frFR;
            case 2:
                return esES;
        }

        return null;
    }
}
