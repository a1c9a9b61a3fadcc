/*
 * Callback invoked with the intention the user selected.
 */
package com.test.quotegenerator.listeners;

import com.test.quotegenerator.model.intentions.Intention;

public interface IntentionSelectedListener {
    void onSelected(Intention intention);
}
