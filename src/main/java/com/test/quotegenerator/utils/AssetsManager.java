/*
 * Static helpers over the app's assets folder: read a text file, build a URI for an image name,
 * and load fonts. Loaded fonts go into a static cache that all callers share for the life of the
 * process.
 */
package com.test.quotegenerator.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class AssetsManager {
    private static final String ASSET_URI_PREFIX = "file:///android_asset/";
    /**
     * Keyed by font file name; it also holds Typeface.DEFAULT for names that failed to load.
     */
    private static HashMap<String, Typeface> sFonts = new HashMap<>();

    /**
     * Returns the UTF-8 text of the asset, or null when it cannot be read.
     */
    public static String getStringFromAssetFile(Context context, String fileName) {
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Chunks are collected as raw bytes and decoded once at the end, so a UTF-8 character
            // split across two 4096-byte reads still decodes correctly.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            inputStream.close();
            return outputStream.toString("UTF-8");
        } catch (IOException e) {
            Logger.e("Asset " + fileName + " : " + e.toString());
        }
        return null;
    }

    /**
     * Names that already hold a scheme ("http://...", "file://...") are used as they are; any
     * other name is a file in the assets folder.
     */
    public static Uri getImageUri(Context context, String imageName) {
        // A plain name such as "cat.png" is placed under the android_asset prefix, while any name
        // holding a scheme separator is parsed as it stands.
        if (imageName.contains("://")) {
            return Uri.parse(imageName);
        }
        return Uri.parse(ASSET_URI_PREFIX + imageName);
    }

    /**
     * Fonts are read from the assets "fonts" folder once and cached by name.
     */
    public static Typeface getFontByName(Context context, String fontName) {
        Typeface typeface = sFonts.get(fontName);
        if (typeface == null) {
            try {
                // The name is relative to the assets "fonts" folder, so pass "x.ttf", not
                // "fonts/x.ttf".
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
            } catch (RuntimeException e) {
                Logger.e("Font " + fontName + " : " + e.toString());
                typeface = Typeface.DEFAULT;
            }
            sFonts.put(fontName, typeface);
        }
        return typeface;
    }
}
