/*
 * Wraps one quiz answer for display, exposing its text, its image URL, a 1-based numbered label
 * and observable selected and highlighted flags set at construction.
 */
package com.test.quotegenerator.viewmodel;

import androidx.databinding.ObservableField;

import com.test.quotegenerator.model.texts.QuizContent;

public class QuoteViewModel {
    public ObservableField<Boolean> isSelected = new ObservableField<>();
    public ObservableField<Boolean> isHighlighted = new ObservableField<>();

    private QuizContent quote;
    private int position;

    public QuoteViewModel(QuizContent quote, int position, boolean isSelected, boolean isHighlighted) {
        this.quote = quote;
        this.position = position;
        this.isSelected.set(isSelected);
        this.isHighlighted.set(isHighlighted);
    }

    public String getContent() {
        return quote.getText().getContent();
    }

    public String getPosition() {
        // The numeric addition happens before concatenation, so position 0 yields "1.".
        return position + 1 + ".";
    }

    public String getImageUrl() {
        return quote.getImageUrl().getUrl();
    }
}
