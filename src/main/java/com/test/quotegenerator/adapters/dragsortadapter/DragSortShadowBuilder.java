/*
 * Builds the drag shadow for DragSortAdapter. The shadow takes the dragged view's size and sits so
 * the given touch point stays under the finger. When the view is gone, it falls back to the
 * platform's default metrics.
 */
package com.test.quotegenerator.adapters.dragsortadapter;

import android.graphics.Point;
import android.view.View;

/**
 * A drag shadow the size of the dragged row, held at the point where the finger touched it.
 */
public class DragSortShadowBuilder extends View.DragShadowBuilder {
    private final Point touchPoint;

    public DragSortShadowBuilder(View view, Point touchPoint) {
        super(view);
        this.touchPoint = touchPoint;
    }

    @Override
    public void onProvideShadowMetrics(Point shadowSize, Point shadowTouchPoint) {
        View view = getView();
        // Without a view there is no size to copy, so the default metrics are kept.
        if (view == null) {
            super.onProvideShadowMetrics(shadowSize, shadowTouchPoint);
            return;
        }
        shadowSize.set(view.getWidth(), view.getHeight());
        // Already clamped by DragSortAdapter to lie within the view.
        shadowTouchPoint.set(touchPoint.x, touchPoint.y);
    }
}
