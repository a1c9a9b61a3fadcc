/*
 * Data binding adapters that let layouts set an ImageView's picture or a TextView's font through
 * custom attributes, loading images with Glide and fonts through AssetsManager.
 */
package com.test.quotegenerator.utils;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.test.quotegenerator.widget.RoundedCornersTransformation;

public class BindingAdapters {

    /**
     * The name goes to Glide unchanged, unlike imageName which is first resolved by AssetsManager.
     * The bitmap is center-cropped before its corners are rounded, so the rounding applies to the
     * cropped image.
     */
    @BindingAdapter({"cornersImageName"})
    public static void loadImageWithRoundCorners(ImageView view, String imageName) {
        Glide.with(view.getContext())
                .load(imageName)
                .bitmapTransform(
                        new CenterCrop(view.getContext()),
                        new RoundedCornersTransformation(view.getContext(), 15, 0, RoundedCornersTransformation.CornerType.ALL))
                .crossFade()
                .into(view);
    }


    @BindingAdapter({"imageName"})
    public static void loadImage(ImageView view, String imageName) {
        Glide.with(view.getContext())
                .load(AssetsManager.getImageUri(view.getContext(), imageName))
                .crossFade()
                .into(view);
    }

    @BindingAdapter({"textFont"})
    public static void setFont(TextView view, String fontName) {
        view.setTypeface(AssetsManager.getFontByName(view.getContext(), fontName));
    }
}
