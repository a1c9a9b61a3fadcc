/*
 * Immutable value whose public final fields are set once in the constructor and read directly,
 * with no getters.
 */
package com.test.quotegenerator.model;

/**
 * A GIF shown in the bot chat. Width and height are in pixels, as numeric strings.
 */
public class GifImageModel {

    public final String id;
    public final String imageUrl;
    public final String width;
    public final String height;

    public GifImageModel(String id, String imageUrl, String width, String height) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.width = width;
        this.height = height;
    }
}
