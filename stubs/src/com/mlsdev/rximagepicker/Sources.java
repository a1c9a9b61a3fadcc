// Stand-in for RxImagePicker: where a picture comes from.
package com.mlsdev.rximagepicker;

public enum Sources {
    CAMERA, GALLERY
}
