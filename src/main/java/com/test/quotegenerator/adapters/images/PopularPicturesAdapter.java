/*
 * Shows popular images as a ranked list and opens the recommendation screen for the image that is
 * tapped. Each row is bound to a PictureViewModel built from the image and its one-based rank. The
 * tap handler starts TextsRecommendationActivity with a shared-element transition from the row's
 * image, passing the link and a "Popular" context, and logs an analytics event.
 */
package com.test.quotegenerator.adapters.images;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.recommendation.TextsRecommendationActivity;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.PopularImages;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.viewmodel.PictureViewModel;

import java.util.List;

public class PopularPicturesAdapter extends RecyclerView.Adapter<PopularPicturesAdapter.BindingHolder> {
    private List<PopularImages.Image> pictures;
    private AppCompatActivity activity;

    /**
     * Keeps the given list itself, not a copy.
     */
    public PopularPicturesAdapter(AppCompatActivity activity, List<PopularImages.Image> pictures) {
        this.pictures = pictures;
        this.activity = activity;
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        private com.test.quotegenerator.databinding.ItemPictureBinding binding;

        public BindingHolder(View row) {
            super(row);
            binding = DataBindingUtil.bind(row);
        }

        public com.test.quotegenerator.databinding.ItemPictureBinding getBinding() {
            return binding;
        }
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, final int position) {
        final com.test.quotegenerator.databinding.ItemPictureBinding binding = holder.getBinding();
        binding.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, TextsRecommendationActivity.class);
                intent.putExtra("image_url", pictures.get(position).getImageLink());
                intent.putExtra("context", "Popular");

                // The shared-element animation runs only if the target screen's image carries the
                // same transition name.
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, binding.ivImage, "place_image_transition");
                ActivityCompat.startActivity(activity, intent, optionsCompat.toBundle());
                AnalyticsHelper.sendEvent("Image", "PopularImageSelected", Utils.getImageNameFromUri(pictures.get(position).getImageLink()));
            }
        });

        // The rank shown is position plus one, so the first row reads 1.
        binding.setViewModel(new PictureViewModel(pictures.get(position), position + 1));
        // Applies the binding now rather than on the next frame, so a recycled row does not
        // briefly show the previous image's data.
        holder.getBinding().executePendingBindings();

    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }
}
