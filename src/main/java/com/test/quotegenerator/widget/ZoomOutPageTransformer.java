/*
 * ViewPager calls transformPage for every page with its offset from the current page, 0 when
 * centred and 1 or -1 one page away. Scale, sideways shift and alpha all come from that offset
 * alone.
 */
package com.test.quotegenerator.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pages shrink and fade as they move away from the centre.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            // Off screen on either side.
            page.setAlpha(0f);
            return;
        }
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        // Scale falls linearly with distance but stops at 0.85: it is 0.9 at position 0.1, and
        // 0.85 from 0.15 onwards.
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float verticalMargin = pageHeight * (1 - scaleFactor) / 2;
        float horizontalMargin = pageWidth * (1 - scaleFactor) / 2;
        // Pulls the shrunken page towards the centre so the gap to its neighbour stays small.
        if (position < 0) {
            page.setTranslationX(horizontalMargin - verticalMargin / 2);
        } else {
            page.setTranslationX(-horizontalMargin + verticalMargin / 2);
        }
        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
        // Maps scale 0.85 to 1 onto alpha 0.5 to 1: at scale 0.9 the alpha is 0.5 + 0.05 / 0.15 ×
        // 0.5 ≈ 0.67.
        page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
