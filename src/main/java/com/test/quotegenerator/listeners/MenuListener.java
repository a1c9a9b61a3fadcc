/*
 * Callback for menu taps: either the menu itself or one of its intentions.
 */
package com.test.quotegenerator.listeners;

import com.test.quotegenerator.model.intentions.Intention;

public interface MenuListener {
    void onMenuSelected();

    void onIntentionSelected(Intention intention);
}
