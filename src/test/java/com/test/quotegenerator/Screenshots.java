/*
 * Renders an activity's decor view into an ARGB_8888 bitmap and writes it as a PNG under the
 * directory named by the screenshot.dir system property. A view that has not been laid out yet is
 * first measured and laid out to the display size, so the bitmap is never created with a zero
 * dimension.
 */
package com.test.quotegenerator;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Draws an activity's window into a PNG file (needs @GraphicsMode(NATIVE) for real pixels). */
final class Screenshots {
    private Screenshots() {}

    static File save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth();
        int height = root.getHeight();
        // A view that was never laid out reports 0. Under w360dp-h640dp-xhdpi, for example, the
        // fallback is 720 x 1280 px, measured EXACTLY so the root takes exactly that size.
        if (width == 0 || height == 0) {
            android.util.DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            width = dm.widthPixels;
            height = dm.heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        // ARGB_8888 takes 4 bytes per pixel, so 720 x 1280 needs 3,686,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        // The result of mkdirs is ignored; if the directory can't be made, the FileOutputStream
        // below throws the IOException instead.
        dir.mkdirs();
        // An existing file with the same name is overwritten.
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 doesn't change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
