/*
 * Lists GIF drafts, each shown as four preview pictures, with buttons to start a new GIF or to
 * edit or send an existing one. Every button ends by launching GifComposerActivity with an image
 * path. The new button first asks the user to pick a mood category and uses that category's image
 * path. Edit and send first pass the item's own pictures through a static setter, then launch.
 * Edit and send differ only in the analytics event they log.
 */
package com.test.quotegenerator.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.GifComposerActivity;
import com.test.quotegenerator.activities.pick.PickHelper;
import com.test.quotegenerator.databinding.ItemAnimatedGifPreviewBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.ImagePreview;
import com.test.quotegenerator.model.MoodMenuItem;
import com.test.quotegenerator.utils.Utils;

import java.util.List;

import rx.functions.Action1;

public class GifPreviewsAdapter extends RecyclerView.Adapter<GifPreviewsAdapter.BindingHolder> {
    private List<ImagePreview> items;
    private Activity activity;

    public GifPreviewsAdapter(Activity activity, List<ImagePreview> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_animated_gif_preview, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        // Each item must carry at least four pictures, since indexes 0 to 3 are read
        // unconditionally; fewer throw IndexOutOfBoundsException, and any beyond the fourth are
        // not shown.
        ImagePreview imagePreview = items.get(position);
        ItemAnimatedGifPreviewBinding binding = holder.getBinding();
        // Each picture entry is joined to the shared image prefix to form its full address, then
        // center-cropped and faded in.
        Glide.with(activity).load(Utils.getImagePrefix() + imagePreview.getPictures().get(0)).centerCrop().crossFade().into(binding.ivImage1);
        Glide.with(activity).load(Utils.getImagePrefix() + imagePreview.getPictures().get(1)).centerCrop().crossFade().into(binding.ivImage2);
        Glide.with(activity).load(Utils.getImagePrefix() + imagePreview.getPictures().get(2)).centerCrop().crossFade().into(binding.ivImage3);
        Glide.with(activity).load(Utils.getImagePrefix() + imagePreview.getPictures().get(3)).centerCrop().crossFade().into(binding.ivImage4);

        binding.btnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.sendEvent("GifCreateClicked");
                // The composer opens only once the category pick emits a value, and this path sets
                // no predefined images.
                PickHelper.with(activity).pickCategory().subscribe(new Action1<MoodMenuItem>() {
                    @Override
                    public void call(MoodMenuItem moodMenuItem) {
                        startGifComposerActivity(moodMenuItem.getImagePath());
                    }
                });
            }
        });

        binding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.sendEvent("GifEditClicked", imagePreview.getImagePath());
                // The pictures are handed over through the static setter before the activity
                // starts, so they are in place by the time the composer is launched.
                GifComposerActivity.setPredefinedImages(imagePreview.getPictures());
                startGifComposerActivity(imagePreview.getImagePath());
            }
        });


        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsHelper.sendEvent("GifSendClicked", imagePreview.getImagePath());
                GifComposerActivity.setPredefinedImages(imagePreview.getPictures());
                startGifComposerActivity(imagePreview.getImagePath());
            }
        });

    }

    /**
     * Launches the composer with the image path in the image_path extra.
     */
    private void startGifComposerActivity(String imagePath) {
        Intent intent = new Intent(activity, GifComposerActivity.class);
        intent.putExtra("image_path", imagePath);
        activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Wraps the data binding created for one inflated preview row.
     */
    public static class BindingHolder extends RecyclerView.ViewHolder {
        private ItemAnimatedGifPreviewBinding binding;

        public BindingHolder(View rowView) {
            super(rowView);
            binding = DataBindingUtil.bind(rowView);
        }

        public ItemAnimatedGifPreviewBinding getBinding() {
            return binding;
        }
    }
}
