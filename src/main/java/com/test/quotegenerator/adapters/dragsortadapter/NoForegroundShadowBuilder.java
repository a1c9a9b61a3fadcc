/*
 * Draws a view as its drag shadow with a FrameLayout's foreground drawable hidden, putting the
 * drawable back once the view has been drawn. The view is held weakly; if it has been collected,
 * nothing is drawn and only a log line is written.
 */
package com.test.quotegenerator.adapters.dragsortadapter;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import com.test.quotegenerator.utils.Logger;

import java.lang.ref.WeakReference;

public class NoForegroundShadowBuilder extends DragSortShadowBuilder {
    /**
     * Held weakly so the shadow builder does not keep the dragged view alive.
     */
    private final WeakReference<View> viewRef;

    public NoForegroundShadowBuilder(View view, Point touchPoint) {
        super(view, touchPoint);
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void onDrawShadow(Canvas canvas) {
        View view = viewRef.get();
        if(view != null) {
            Drawable foreground = null;

            if(view instanceof FrameLayout) {
                FrameLayout frameLayout = (FrameLayout) view;
                if(frameLayout.getForeground() != null) {
                    foreground = frameLayout.getForeground();
                    // Cleared just for this draw so the foreground does not appear in the shadow
                    // image.
                    frameLayout.setForeground(null);
                }
            }
            view.draw(canvas);

            // Non-null only when the view is a FrameLayout that had a foreground, so the cast
            // below is safe to make.
            if(foreground != null) {
                ((FrameLayout)view).setForeground(foreground);
            }
        } else {
            Logger.i("Asked to draw drag shadow but no view");
        }

    }
}
