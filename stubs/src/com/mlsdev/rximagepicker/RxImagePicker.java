// Stand-in for the RxImagePicker library. The gallery and the camera are the device's: a small
// internal activity (HiddenActivity) opens the system's picker for the source and the Uri it
// returns is emitted; a cancelled pick completes without an item.
package com.mlsdev.rximagepicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxImagePicker {
    private static RxImagePicker instance;

    private final Context context;

    private PublishSubject<Uri> publishSubject;

    private RxImagePicker(Context context) {
        this.context = context;
    }

    public static synchronized RxImagePicker with(Context context) {
        if (instance == null) {
            instance = new RxImagePicker(context.getApplicationContext());
        }
        return instance;
    }

    public Observable<Uri> requestImage(Sources source) {
        publishSubject = PublishSubject.create();
        Intent intent = new Intent(context, HiddenActivity.class);
        intent.putExtra(HiddenActivity.EXTRA_SOURCE, source);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return publishSubject;
    }

    void onImagePicked(Uri uri) {
        if (publishSubject != null) {
            if (uri != null) {
                publishSubject.onNext(uri);
            }
            publishSubject.onCompleted();
        }
    }
}
