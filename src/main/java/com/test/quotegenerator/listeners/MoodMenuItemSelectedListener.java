/*
 * Callback invoked with the mood menu item the user picked.
 */
package com.test.quotegenerator.listeners;

import com.test.quotegenerator.model.MoodMenuItem;

public interface MoodMenuItemSelectedListener {
    void onMoodMenuItemSelected(MoodMenuItem moodMenuItem);
}
