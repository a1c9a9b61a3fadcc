/*
 * Lists incoming messages as notification rows, each with an icon, a fixed title and the message
 * text. Rows for messages not yet marked read in PrefManager are drawn in bold. Every other row is
 * reset to normal weight, so a recycled row never keeps the previous message's styling.
 */
package com.test.quotegenerator.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ItemNotificationBinding;
import com.test.quotegenerator.model.messaging.IncomingMessage;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.Utils;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.BindingHolder> {

    private List<IncomingMessage> notificationList;
    private AppCompatActivity appCompatActivity;
    public NotificationAdapter(AppCompatActivity appCompatActivity, List<IncomingMessage> notificationList) {
        this.appCompatActivity = appCompatActivity;
        this.notificationList = notificationList;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        IncomingMessage notification = notificationList.get(position);
        ItemNotificationBinding binding = holder.getBinding();
        // The icon address is the shared image prefix followed by the message's image name.
        Glide.with(appCompatActivity).load(Utils.getImagePrefix() + notification.getMessage().getImageName()).centerCrop().into(binding.ivIcon);
        binding.tvTitle.setText("Incoming message");
        binding.tvDescription.setText(notification.getMessage().getContent());
        // Read state is looked up by message id on every bind.
        if (!PrefManager.instance().isMessageReaded(notification.getMessage().getMessageId())) {
            binding.tvTitle.setTypeface(binding.tvTitle.getTypeface(), Typeface.BOLD);
            binding.tvDescription.setTypeface(binding.tvDescription.getTypeface(), Typeface.BOLD);
        } else {
            // Typeface.create derives a normal-weight variant; passing the current typeface
            // straight back with NORMAL would keep a bold face left from an earlier bind of this
            // recycled row.
            binding.tvTitle.setTypeface(Typeface.create(binding.tvTitle.getTypeface(), Typeface.NORMAL));
            binding.tvDescription.setTypeface(Typeface.create(binding.tvDescription.getTypeface(), Typeface.NORMAL));
        }
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    /**
     * Holds the data binding made for one inflated notification row.
     */
    public static class BindingHolder extends RecyclerView.ViewHolder {

        private ItemNotificationBinding binding;

        public BindingHolder(View rowView) {
            super(rowView);
            binding = DataBindingUtil.bind(rowView);
        }

        public ItemNotificationBinding getBinding() {
            return binding;
        }
    }
}
