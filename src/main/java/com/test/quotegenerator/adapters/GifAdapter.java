/*
 * Shows a list of GIFs, each scaled to the full screen width, and opens a GIF preview when a row
 * or its send button is tapped. The constructor measures the screen width once, and every bind
 * uses it to size the row's image before the GIF arrives. Each GIF is downloaded to a file through
 * Glide. It is shown only if the row is still bound to the same URL when the download finishes.
 */
package com.test.quotegenerator.adapters;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.GifPreviewActivity;
import com.test.quotegenerator.databinding.ItemGifBinding;
import com.test.quotegenerator.model.GifResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GifAdapter extends RecyclerView.Adapter<GifAdapter.BindingHolder> {
    private List<GifResponse.GifImage> itemsList = new ArrayList<>();
    private Activity activity;
    private int width;

    public GifAdapter(Activity activity, List<GifResponse.GifImage> itemsList) {
        // Holds the caller's list object itself, replacing the field's initial empty list.
        this.itemsList = itemsList;
        this.activity = activity;
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gif, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        final ItemGifBinding binding = holder.getBinding();
        final GifResponse.GifImage gifImage = itemsList.get(position);
        final String gifImageUrl = gifImage.getImages().getFixedHeight().getUrl();
        Context context = binding.ivImage.getContext();
        // Scales the fixed-height rendition to the screen width while keeping its aspect ratio: a
        // 1080-pixel screen and a 200 by 100 GIF give a ratio of 5.4 and a row height of 540.
        // Width and height arrive as strings and are parsed here, so a non-numeric value throws
        // NumberFormatException.
        double ratio = (width * 1d) / (1d * Integer.parseInt(gifImage.getImages().getFixedHeight().getWidth()));
        binding.ivImage.getLayoutParams().height = (int) (ratio * Integer.parseInt(gifImage.getImages().getFixedHeight().getHeight()));
        binding.progressBar.setVisibility(View.VISIBLE);
        // Stores the URL under the image view's id as a tag, so the download callback can tell
        // whether the row has since been rebound.
        binding.ivImage.setTag(R.id.iv_image, gifImageUrl);
        Glide.with(context).load(gifImageUrl).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                // A recycled row shows only the download of the GIF it was last bound to.
                if (gifImageUrl.equals(binding.ivImage.getTag(R.id.iv_image))) {
                    binding.progressBar.setVisibility(View.GONE);
                    // The downloaded file is shown through a file URI; the progress bar stays
                    // visible until this point.
                    binding.ivImage.setImageURI(Uri.parse("file://" + resource.getAbsolutePath()));
                }
            }
        });

        binding.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendClicked(gifImageUrl, gifImage.getId());
            }
        });

        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendClicked(gifImageUrl, gifImage.getId());
            }
        });
    }

    private void onSendClicked(String imageUrl, String id) {
        GifPreviewActivity.openGifPreview(activity, imageUrl, id);
    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        private ItemGifBinding binding;

        public BindingHolder(View rowView) {
            super(rowView);
            binding = DataBindingUtil.bind(rowView);
        }

        public ItemGifBinding getBinding() {
            return binding;
        }
    }
}
