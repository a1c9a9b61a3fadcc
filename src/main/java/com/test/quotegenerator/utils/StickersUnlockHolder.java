/*
 * Keeps one shared holder, created on the first getInstance call, that stores a list of mood menu
 * items and the selected item. setItems replaces both together, and the getters return whatever
 * was last stored, or null before any call.
 */
package com.test.quotegenerator.utils;

import com.test.quotegenerator.model.MoodMenuItem;

import java.util.List;

public class StickersUnlockHolder {

    private List<MoodMenuItem> items;
    private MoodMenuItem selectedItem;

    private static StickersUnlockHolder instance;

    public static StickersUnlockHolder getInstance() {
        if (instance == null) {
            instance = new StickersUnlockHolder();
        }
        return instance;
    }

    public void setItems(List<MoodMenuItem> items, MoodMenuItem selectedItem) {
        this.items = items;
        this.selectedItem = selectedItem;
    }

    public List<MoodMenuItem> getItems() {
        return items;
    }

    public MoodMenuItem getSelectedItem() {
        return selectedItem;
    }
}
