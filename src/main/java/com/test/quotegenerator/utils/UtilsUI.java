/*
 * Small UI helpers: a blocking progress dialog, an error message, and two dot styles for page
 * indicators.
 */
package com.test.quotegenerator.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.test.quotegenerator.R;
import com.viewpagerindicator.CirclePageIndicator;

public class UtilsUI {

    /**
     * Shows a spinning, non-cancellable progress dialog; the caller sets its message and dismisses
     * it.
     */
    public static ProgressDialog showProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        // Back does not close it; it stays until the caller dismisses it.
        progressDialog.setCancelable(false);
        // Shown before it is returned, so the caller's setMessage updates the visible dialog.
        progressDialog.show();
        return progressDialog;
    }

    /**
     * The snack bar of the material library is not available; the message is shown as a long
     * toast at the bottom of the screen instead.
     */
    public static void showErrorInSnackBar(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    /**
     * White dots over pictures and texts.
     */
    public static void setPagerIndicatorAppStyle(CirclePageIndicator indicator) {
        int white = ContextCompat.getColor(indicator.getContext(), R.color.white);
        indicator.setFillColor(white);
        indicator.setStrokeColor(white);
        // A transparent page color leaves only the stroke ring on unselected pages, while the
        // selected one is filled.
        indicator.setPageColor(Color.TRANSPARENT);
        // 4 dp in pixels: at density 2.0 the radius is 8 px.
        indicator.setRadius(4 * indicator.getResources().getDisplayMetrics().density);
    }

    /**
     * Dark dots on the light tutorial pages.
     */
    public static void setTutorialPagerIndicatorStyle(CirclePageIndicator indicator) {
        int gray = ContextCompat.getColor(indicator.getContext(), R.color.tutorial_dark_gray);
        indicator.setFillColor(gray);
        indicator.setStrokeColor(gray);
        indicator.setPageColor(Color.TRANSPARENT);
        // 5 dp, or 10 px at density 2.0, so these dots are larger than the app style's.
        indicator.setRadius(5 * indicator.getResources().getDisplayMetrics().density);
    }
}
