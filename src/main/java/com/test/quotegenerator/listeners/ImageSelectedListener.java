/*
 * Callback that receives a chosen image as its URL and its name.
 */
package com.test.quotegenerator.listeners;

public interface ImageSelectedListener {
    void onImageSelected(String imageUrl, String imageName);
}
