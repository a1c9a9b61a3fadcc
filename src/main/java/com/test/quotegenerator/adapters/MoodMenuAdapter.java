/*
 * Shows MoodMenuItem tiles by giving each bound tile a fresh MoodMenuItemViewModel that wraps the
 * item and the shared ItemSelectedListener. onCreateViewHolder inflates item_mood_menu,
 * BindingHolder attaches the binding once, and onBindViewHolder swaps the view model in. The
 * adapter never calls the listener itself; it only hands the listener to each view model.
 */
package com.test.quotegenerator.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ItemMoodMenuBinding;
import com.test.quotegenerator.model.MoodMenuItem;
import com.test.quotegenerator.viewmodel.MoodMenuItemViewModel;

import java.util.List;

/**
 * Grid of mood menu tiles. A tap passes the tile's item to the listener.
 */
public class MoodMenuAdapter extends RecyclerView.Adapter<MoodMenuAdapter.BindingHolder> {
    private List<MoodMenuItem> items;
    private MoodMenuItemViewModel.ItemSelectedListener itemSelectedListener;

    public MoodMenuAdapter(List<MoodMenuItem> items, MoodMenuItemViewModel.ItemSelectedListener itemSelectedListener) {
        this.items = items;
        this.itemSelectedListener = itemSelectedListener;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mood_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        // A new view model per bind, so a recycled tile never keeps the model of the item it
        // showed before.
        holder.getBinding().setViewModel(new MoodMenuItemViewModel(items.get(position), itemSelectedListener));
        // Applied at once so a recycled tile never shows the previous item for a frame.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        private ItemMoodMenuBinding binding;

        public BindingHolder(View rowView) {
            super(rowView);
            // Kept so onBindViewHolder can set the view model without looking the views up.
            binding = DataBindingUtil.bind(rowView);
        }

        public ItemMoodMenuBinding getBinding() {
            return binding;
        }
    }
}
