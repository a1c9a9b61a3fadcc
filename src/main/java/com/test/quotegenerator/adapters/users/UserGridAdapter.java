/*
 * Shows user profiles as grid cards, each with the Facebook profile picture and first name, and
 * reports a tap on a card through ItemClickListener. Rows are inflated from item_user_grid and
 * wrapped in a data-binding holder. onBindViewHolder loads the picture with Glide, center-cropped
 * and then given rounded corners, sets the name and wires the click.
 */
package com.test.quotegenerator.adapters.users;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ItemUserGridBinding;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.widget.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class UserGridAdapter extends RecyclerView.Adapter<UserGridAdapter.BindingHolder> {

    private List<UserProfile> items = new ArrayList<>();
    /**
     * May be null, in which case taps do nothing.
     */
    private UserGridAdapter.ItemClickListener itemClickListener;

    public UserGridAdapter(List<UserProfile> items, ItemClickListener itemClickListener) {
        // The list is kept as passed, not copied, so getItemCount and onBindViewHolder read it
        // directly and see the caller's later changes once the adapter is notified.
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public UserGridAdapter.BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserGridAdapter.BindingHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(UserGridAdapter.BindingHolder holder, int position) {
        ItemUserGridBinding binding = holder.getBinding();
        // Every entry must be non-null, since getFacebookId and getFacebookFirstName are called on
        // it; unlike StickerPalsAdapter, this adapter has no null card.
        final UserProfile userProfile = items.get(position);
        final Context context = binding.container.getContext();
        Glide.with(context).load(Utils.getFacebookProfilePictureUrl(userProfile.getFacebookId()))

                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, 15, 0,
                        RoundedCornersTransformation.CornerType.ALL))
                .crossFade()
                .into(binding.intentionImage);

        binding.intentionTitle.setText(userProfile.getFacebookFirstName());
        // The whole card is clickable, and the listener receives the profile captured when this
        // holder was bound.
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemsClicked(userProfile);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        private ItemUserGridBinding binding;


        public BindingHolder(View view) {
            super(view);
            // The binding is attached once per inflated row and reused on every later bind.
            binding = DataBindingUtil.bind(view);
        }

        public ItemUserGridBinding getBinding() {
            return binding;
        }
    }

    public interface ItemClickListener {
        void onItemsClicked(UserProfile userProfile);
    }
}
