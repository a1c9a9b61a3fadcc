/*
 * A row holds exactly one of title and dailySuggestion, and the other is always null, so a null
 * check on title tells which kind of row it is.
 */
package com.test.quotegenerator.model;

/**
 * A row of the daily ideas list: either a group title or a suggestion.
 */
public class DailySuggestionItem {

    public final String title;
    public final DailySuggestion dailySuggestion;

    public DailySuggestionItem(String title) {
        this.title = title;
        this.dailySuggestion = null;
    }

    public DailySuggestionItem(DailySuggestion dailySuggestion) {
        this.title = null;
        this.dailySuggestion = dailySuggestion;
    }
}
