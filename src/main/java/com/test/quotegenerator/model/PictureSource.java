/*
 * Lists the three places a picture can come from: camera, gallery or server.
 */
package com.test.quotegenerator.model;

public enum PictureSource {
    CAMERA,
    GALLERY,
    SERVER
}
