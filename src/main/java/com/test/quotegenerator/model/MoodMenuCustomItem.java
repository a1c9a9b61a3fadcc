package com.test.quotegenerator.model;

import com.test.quotegenerator.viewmodel.MoodMenuItemViewModel;

/**
 * Holds the custom image, label and selection listener
 * of an extra item that can be added to the mood menu.
 */
public class MoodMenuCustomItem {

    public final String customImageUrl;
    public final String customLabel;
    public final MoodMenuItemViewModel.ItemSelectedListener itemSelectedListener;

    /**
     * Arguments are stored as given; none are checked for null.
     */
    public MoodMenuCustomItem(String customImageUrl, String customLabel,
                              MoodMenuItemViewModel.ItemSelectedListener listener) {
        this.customImageUrl = customImageUrl;
        this.customLabel = customLabel;
        this.itemSelectedListener = listener;
    }
}
