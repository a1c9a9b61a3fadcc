/*
 * Gives every RecyclerView item the same fixed offsets on each side, in whatever units the caller
 * passes, regardless of the item's position.
 */
package com.test.quotegenerator.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MarginDecoration extends RecyclerView.ItemDecoration {
    private int top;
    private int bottom;
    private int left;
    private int right;

    /**
     * Arguments follow Rect order: left, top, right, bottom.
     */
    public MarginDecoration(int left, int top, int right, int bottom) {
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }

    public MarginDecoration(int margins) {
        this(margins, margins, margins, margins);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Overwrites the offsets for each item, with no special case for the first or last item.
        outRect.set(left, top, right, bottom);
    }
}
