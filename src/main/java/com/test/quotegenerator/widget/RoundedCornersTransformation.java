/*
 * A Glide transformation that redraws the source through a bitmap shader onto a new ARGB_8888
 * bitmap of the source's own size. Only a rounded shape inset by the margin is painted, so
 * everything outside it stays transparent. The corner type picks between one rounded rectangle and
 * a rounded strip plus a plain rectangle. getId feeds Glide's cache key, so radius, margin and
 * corner type all take part in it.
 */
package com.test.quotegenerator.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Rounds the corners of a loaded picture. Radius and margin are in pixels; the margin is left
 * transparent on every side.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    public enum CornerType {
        ALL,
        TOP
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(Context context, int radius, int margin, CornerType cornerType) {
        super(context);
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();

        // Reuses a pooled bitmap of this size and config when the pool has one, and allocates a
        // fresh one otherwise; outWidth and outHeight are never used, so the output keeps the
        // source's size.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Because the target has the source's size, each painted pixel takes the source pixel at
        // the same position; CLAMP matters only outside the source's bounds.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        // Right and bottom edges of the painted area: with width 200 and margin 10 the shape spans
        // x from 10 to 190.
        float right = width - margin;
        float bottom = height - margin;
        if (cornerType == CornerType.TOP) {
            // Rounded strip along the top edge, then a plain rectangle over its lower half and
            // the rest, so only the two top corners stay round.
            canvas.drawRoundRect(new RectF(margin, margin, right, margin + radius * 2), radius, radius, paint);
            canvas.drawRect(new RectF(margin, margin + radius, right, bottom), paint);
        } else {
            // ALL, or any other value, rounds all four corners of the inset area with the same
            // radius.
            canvas.drawRoundRect(new RectF(margin, margin, right, bottom), radius, radius, paint);
        }
        return bitmap;
    }

    @Override
    public String getId() {
        return "RoundedCornersTransformation(radius=" + radius + ", margin=" + margin + ", cornerType=" + cornerType.name() + ")";
    }
}
