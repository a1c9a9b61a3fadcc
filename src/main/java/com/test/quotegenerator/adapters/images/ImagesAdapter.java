/*
 * Shows a grid of image URLs and handles a tap on one of them. A tap sends an analytics event,
 * then either hands the URL to an ImageSelectedListener, optionally after a short selection
 * animation, or opens TextsRecommendationActivity with the URL when no listener is set. Null
 * entries in the list are laid out as cells with no image and no tap action.
 */
package com.test.quotegenerator.adapters.images;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.recommendation.TextsRecommendationActivity;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.ImageSelectedListener;
import com.test.quotegenerator.model.PopularImages;
import com.test.quotegenerator.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.BindingHolder> {
    private List<String> pictures = new ArrayList<>();
    private Activity activity;
    private ImageSelectedListener imageSelectedListener;
    private boolean isAnimateSelection;

    /**
     * Keeps the given list itself rather than a copy, so changes the caller makes to it show here
     * once the adapter is notified.
     */
    public ImagesAdapter(Activity activity, List<String> pictures) {
        this.activity = activity;
        this.pictures = pictures;
    }

    /**
     * Copies only the image links out of the model objects into the adapter's own list.
     */
    public ImagesAdapter(final List<PopularImages.Image> pictures, Activity activity) {
        this.activity = activity;
        for (PopularImages.Image image : pictures) {
            this.pictures.add(image.getImageLink());
        }
    }

    public ImagesAdapter(Activity activity, List<String> pictures,
                         ImageSelectedListener imageSelectedListener) {
        this(activity, pictures);
        this.imageSelectedListener = imageSelectedListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries get view type 1 and all others 0, yet onCreateViewHolder inflates the same
        // layout for both.
        return pictures.get(position) == null ? 1 : 0;
    }

    public void setAnimateSelection(boolean animateSelection) {
        isAnimateSelection = animateSelection;
    }

    public void setImageSelectedListener(ImageSelectedListener imageSelectedListener) {
        this.imageSelectedListener = imageSelectedListener;
    }

    public void showNativeAds() {
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        private View rowView;
        private ImageView ivImage;
        private ImageView ivSelectedIndicator;

        public BindingHolder(View row) {
            super(row);
            this.rowView = row;
            ivImage = (ImageView) row.findViewById(R.id.iv_image);
            ivSelectedIndicator = (ImageView) row.findViewById(R.id.iv_selected_indicator);
        }
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sticker_image, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        final String imageUrl = pictures.get(position);
        // Reset on every bind because holders are recycled, and an earlier animated tap may have
        // left the indicator visible.
        holder.ivSelectedIndicator.setVisibility(View.GONE);
        if (imageUrl != null) {
            Glide.with(holder.ivImage.getContext()).load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade().into(holder.ivImage);
            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AnalyticsHelper.sendEvent("Image", "ImageSelected", Utils.getImageNameFromUri(imageUrl));
                    if (imageSelectedListener != null) {
                        // With animation on, the indicator shows first and the listener runs 500
                        // ms later from the indicator view's message queue, so the user sees the
                        // mark before the selection is handled.
                        if (isAnimateSelection) {
                            holder.ivSelectedIndicator.setVisibility(View.VISIBLE);
                            holder.ivSelectedIndicator.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    imageSelectedListener.onImageSelected(imageUrl, null);
                                }
                            }, 500);
                        } else
                            imageSelectedListener.onImageSelected(imageUrl, null);

                    } else {
                        // With no listener set, the URL goes to the recommendation screen under
                        // the "image_url" extra.
                        Intent intent = new Intent(activity, TextsRecommendationActivity.class);
                        intent.putExtra("image_url", imageUrl);
                        activity.startActivity(intent);
                    }
                }

            });

        }


    }


    @Override
    public int getItemCount() {
        // Counts null entries too, since each one still occupies a cell.
        return pictures.size();
    }
}
