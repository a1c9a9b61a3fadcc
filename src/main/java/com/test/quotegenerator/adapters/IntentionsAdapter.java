/*
 * Shows a list of MoodMenuItem rows and reports a tapped row's item to the
 * MoodMenuItemSelectedListener given at construction. onCreateViewHolder inflates item_intention,
 * and BindingHolder attaches its data binding once. onBindViewHolder then fills that binding from
 * the item at the position and replaces the click handler. The list is kept as passed in, not
 * copied, so the owner must notify the adapter after changing it.
 */
package com.test.quotegenerator.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ItemIntentionBinding;
import com.test.quotegenerator.listeners.MoodMenuItemSelectedListener;
import com.test.quotegenerator.model.MoodMenuItem;
import com.test.quotegenerator.utils.AssetsManager;

import java.util.List;

/**
 * One row per intention: its picture and label. A tap passes the row's item to the listener.
 */
public class IntentionsAdapter extends RecyclerView.Adapter<IntentionsAdapter.BindingHolder> {
    /**
     * Read directly by getItemCount and onBindViewHolder; positions index straight into it.
     */
    private List<MoodMenuItem> items;
    private MoodMenuItemSelectedListener itemSelectedListener;

    public IntentionsAdapter(List<MoodMenuItem> items, MoodMenuItemSelectedListener itemSelectedListener) {
        this.items = items;
        this.itemSelectedListener = itemSelectedListener;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        return new BindingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_intention, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        // final so the click handler below captures this exact item; a recycled holder gets a new
        // handler with its new item on the next bind.
        final MoodMenuItem moodMenuItem = items.get(position);
        ItemIntentionBinding binding = holder.getBinding();
        Context context = binding.intentionImage.getContext();

        // Without a picture the row shows the default intention icon.
        if (moodMenuItem.getImageAsset() == null) {
            binding.intentionImage.setImageResource(R.drawable.theme_ic_back);
        } else {
            // Glide loads the uri AssetsManager builds for the asset off the main thread, crops it
            // to fill the view and fades it in.
            Glide.with(context)
                    .load(AssetsManager.getImageUri(context, moodMenuItem.getImageAsset()))
                    .centerCrop()
                    .crossFade()
                    .into(binding.intentionImage);
        }
        binding.intentionTitle.setText(moodMenuItem.getLabel());

        // Set on every bind, so a recycled row never reports the item it showed before.
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemSelectedListener.onMoodMenuItemSelected(moodMenuItem);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        private ItemIntentionBinding binding;

        public BindingHolder(View rowView) {
            super(rowView);
            // The binding is kept so each later bind reuses the same view references instead of
            // looking views up again.
            binding = DataBindingUtil.bind(rowView);
        }

        public ItemIntentionBinding getBinding() {
            return binding;
        }
    }
}
