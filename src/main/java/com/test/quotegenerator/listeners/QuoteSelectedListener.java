/*
 * Callback that receives the chosen quote together with the view that was tapped.
 */
package com.test.quotegenerator.listeners;

import android.view.View;

import com.test.quotegenerator.model.texts.Quote;

public interface QuoteSelectedListener {
    void onQuoteSelected(Quote quote, View view);
}
