/*
 * Shows a RecyclerView list of user profile pictures and reports a tap on a picture through
 * ItemClickListener. Each row is inflated from item_facebook_user and wrapped in a data-binding
 * holder. onBindViewHolder takes the image view from that holder and loads into it, with Glide, a
 * picture URL that Utils builds from the profile's Facebook id.
 */
package com.test.quotegenerator.adapters.users;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ItemFacebookUserBinding;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class FacebookUsersAdapter extends RecyclerView.Adapter<FacebookUsersAdapter.BindingHolder> {

    private List<UserProfile> userProfiles = new ArrayList<>();
    /**
     * May be null, in which case taps are ignored.
     */
    private ItemClickListener itemClickListener;

    public FacebookUsersAdapter(List<UserProfile> userProfiles, ItemClickListener itemClickListener) {
        this.userProfiles = userProfiles;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_facebook_user, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        ItemFacebookUserBinding binding = holder.getBinding();
        final UserProfile item = userProfiles.get(position);
        // Glide fades the picture in once loaded, and loading into the same ImageView replaces an
        // earlier request when a row is recycled.
        Glide.with(binding.ivImage.getContext())
                .load(Utils.getFacebookProfilePictureUrl(item.getFacebookId()))
                .crossFade()
                .into(binding.ivImage);
        // Only the image takes the click, not the whole row; the listener receives the profile
        // captured when this row was bound.
        binding.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemsClicked(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return userProfiles.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        private ItemFacebookUserBinding binding;


        public BindingHolder(View view) {
            super(view);
            // The generated binding is attached to the inflated row once, so each later bind
            // reuses it instead of looking views up again.
            binding = DataBindingUtil.bind(view);
        }

        public ItemFacebookUserBinding getBinding() {
            return binding;
        }
    }

    public interface ItemClickListener {
        void onItemsClicked(UserProfile item);
    }
}
