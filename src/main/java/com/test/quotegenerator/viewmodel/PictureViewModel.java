/*
 * Wraps a PopularImages.Image together with a list position for binding, reading the link from the
 * image on every call.
 */
package com.test.quotegenerator.viewmodel;

import com.test.quotegenerator.model.PopularImages;

/**
 * One row of the popular pictures list: the picture and its rank.
 */
public class PictureViewModel {
    private PopularImages.Image image;
    /**
     * Stored as the caller supplied it and turned into text only when read.
     */
    private int position;

    public PictureViewModel(PopularImages.Image image, int position) {
        this.image = image;
        this.position = position;
    }

    public String getImageUrl() {
        return image.getImageLink();
    }

    /**
     * The rank as given, e.g. 1 gives "1".
     */
    public String getPosition() {
        return String.valueOf(position);
    }
}
