/*
 * Gson model that pairs a category id with the path of its GIF id list; both fields are read-only.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where the GIF ids of a category are listed, relative to the media host.
 */
public class GifPath {

    @Expose
    @SerializedName("Id")
    private String id;
    @Expose
    @SerializedName("Path")
    private String path;

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
