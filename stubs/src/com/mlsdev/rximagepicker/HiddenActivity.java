// Stand-in for the RxImagePicker library: the invisible activity that opens the system picker for
// a source (ACTION_GET_CONTENT for the gallery, ACTION_IMAGE_CAPTURE for the camera, into a new
// MediaStore entry) and hands the picked Uri, or null when cancelled, to RxImagePicker.
package com.mlsdev.rximagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

public class HiddenActivity extends Activity {
    static final String EXTRA_SOURCE = "com.mlsdev.rximagepicker.source";

    private static final String STATE_CAMERA_URI = "camera_uri";

    private static final int REQUEST_PICK = 100;

    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The picker is already open; its result comes to onActivityResult.
            cameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
            return;
        }
        Intent pickIntent;
        if (getIntent().getSerializableExtra(EXTRA_SOURCE) == Sources.CAMERA) {
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            pickIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            pickIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        } else {
            pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
            pickIntent.setType("image/*");
        }
        try {
            startActivityForResult(pickIntent, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            onActivityResult(REQUEST_PICK, RESULT_CANCELED, null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, cameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri picked = null;
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK) {
            picked = cameraUri != null ? cameraUri : (data != null ? data.getData() : null);
        }
        if (picked == null && cameraUri != null) {
            // The empty entry made for the camera.
            getContentResolver().delete(cameraUri, null, null);
        }
        RxImagePicker.with(this).onImagePicked(picked);
        finish();
    }
}
