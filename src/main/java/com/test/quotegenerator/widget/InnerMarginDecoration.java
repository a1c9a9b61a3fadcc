/*
 * Turns 4dp into whole pixels by the display density, for example 10 pixels at density 2.5, and
 * passes that to MarginDecoration as its margin.
 */
package com.test.quotegenerator.widget;

import android.content.Context;

/**
 * The grids' spacing: 4dp around every cell, so neighbouring cells sit 8dp apart.
 */
public class InnerMarginDecoration extends MarginDecoration {

    public InnerMarginDecoration(Context context) {
        super(Math.round(4 * context.getResources().getDisplayMetrics().density));
    }
}
