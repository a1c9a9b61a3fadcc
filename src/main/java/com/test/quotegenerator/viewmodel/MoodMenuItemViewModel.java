/*
 * Reads the label and picture straight from the MoodMenuItem on every call, keeps no state of its
 * own, and passes taps on to the ItemSelectedListener.
 */
package com.test.quotegenerator.viewmodel;

import android.view.View;

import com.test.quotegenerator.model.MoodMenuItem;

/**
 * One tile of a mood menu grid: its picture and label, and the tap that selects it.
 */
public class MoodMenuItemViewModel {

    public interface ItemSelectedListener {
        void onItemSelected(MoodMenuItem item);
    }

    private MoodMenuItem moodMenuItem;
    private ItemSelectedListener itemSelectedListener;

    public MoodMenuItemViewModel(MoodMenuItem moodMenuItem, ItemSelectedListener itemSelectedListener) {
        this.moodMenuItem = moodMenuItem;
        this.itemSelectedListener = itemSelectedListener;
    }

    public String getLabel() {
        return moodMenuItem.getLabel();
    }

    /**
     * An asset name or a full URL.
     */
    public String getImageAsset() {
        return moodMenuItem.getImageAsset();
    }

    public void onItemClicked(View view) {
        // Reports the wrapped item whichever view was tapped; a null listener throws
        // NullPointerException here.
        itemSelectedListener.onItemSelected(moodMenuItem);
    }
}
