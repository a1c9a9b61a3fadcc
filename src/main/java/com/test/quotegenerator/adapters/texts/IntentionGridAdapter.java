/*
 * Shows mood menu items as grid cells, each with its asset image, its label and a "new" badge
 * shown only while AppConfiguration reports that item's id as recently unlocked. Glide loads each
 * image after a center crop and a top-corner rounding. A tap on a cell passes the bound item to
 * the listener given to the constructor. BindingHolder looks up the cell's four views once per
 * inflated cell, so each bind only fills them.
 */
package com.test.quotegenerator.adapters.texts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.listeners.MoodMenuItemSelectedListener;
import com.test.quotegenerator.model.MoodMenuItem;
import com.test.quotegenerator.utils.AssetsManager;
import com.test.quotegenerator.widget.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class IntentionGridAdapter extends RecyclerView.Adapter<IntentionGridAdapter.BindingHolder> {

    /**
     * The empty initial list is always replaced in the constructor, which stores the caller's list
     * reference as is.
     */
    private List<MoodMenuItem> itemsList = new ArrayList<>();
    private MoodMenuItemSelectedListener itemSelectedListener;

    public IntentionGridAdapter(List<MoodMenuItem> itemsList, MoodMenuItemSelectedListener itemSelectedListener) {
        this.itemsList = itemsList;
        this.itemSelectedListener = itemSelectedListener;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_intention_grid, parent, false);
        return new BindingHolder(view);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        MoodMenuItem moodMenuItem = itemsList.get(position);
        // The context comes from the image view, so the Glide request is tied to the context
        // hosting that cell.
        Context context = holder.ivIntentionImage.getContext();

        // AssetsManager turns the item's asset name into a URI, and Glide receives it as a string.
        String imageUri = AssetsManager.getImageUri(context, moodMenuItem.getImageAsset()).toString();

        // CenterCrop is listed first, so the rounded corners are cut from the already cropped
        // bitmap.
        Glide.with(context)
                .load(imageUri)
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 13, 0, RoundedCornersTransformation.CornerType.TOP))
                .into(holder.ivIntentionImage);
        holder.tvIntentionTitle.setText(moodMenuItem.getLabel());

        // GONE is set explicitly in the other branch because holders are recycled, and a badge
        // left visible by an earlier item would otherwise stay.
        holder.ivNewCategory.setVisibility(AppConfiguration.isThemeRecentlyUnlocked(moodMenuItem.getId())
                ? View.VISIBLE
                : View.GONE);

        // The listener is reattached on every bind so a tap reports the item bound now, not the
        // one bound when the holder was created.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemSelectedListener.onMoodMenuItemSelected(moodMenuItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {

        private View container;
        private ImageView ivIntentionImage;
        private ImageView ivNewCategory;
        private TextView tvIntentionTitle;

        public BindingHolder(View rowView) {
            super(rowView);
            container = rowView.findViewById(R.id.container);
            ivIntentionImage = rowView.findViewById(R.id.intention_image);
            ivNewCategory = rowView.findViewById(R.id.iv_new_category);
            tvIntentionTitle = rowView.findViewById(R.id.intention_title);
        }
    }
}
