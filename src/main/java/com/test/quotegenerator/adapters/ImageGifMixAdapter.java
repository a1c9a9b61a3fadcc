/*
 * Lists a mix of animated GIF results and bot-supplied images for one quote. Tapping a GIF row
 * opens a GIF preview, and tapping an image row opens a translation screen. Each ImageGifMixItem
 * holds just one of the two sources, and the view type and the bind branch both follow from which
 * one is set, so each kind of row gets its own layout. Items only grow, through addItems. The
 * screen width measured in the constructor sets the height of GIF rows.
 */
package com.test.quotegenerator.adapters;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.GifPreviewActivity;
import com.test.quotegenerator.activities.TranslationActivity;
import com.test.quotegenerator.model.GifResponse;
import com.test.quotegenerator.model.texts.ChatMessage;
import com.test.quotegenerator.model.texts.Quote;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

public class ImageGifMixAdapter extends RecyclerView.Adapter<ImageGifMixAdapter.BindingHolder> {
    private Activity activity;
    private List<ImageGifMixItem> items = new ArrayList<>();
    /**
     * Quote shared by every image row and passed to the translation screen on tap.
     */
    private Quote quote;
    private int width;

    public ImageGifMixAdapter(Activity activity, Quote quote) {
        this.activity = activity;
        this.quote = quote;
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
    }

    /**
     * Appends the batch after the existing items and redraws the whole list.
     */
    public void addItems(List<ImageGifMixItem> itemsList) {
        items.addAll(itemsList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a bot image and type 1 a GIF. Because the types stay apart, a holder whose
        // height was set for a GIF is never reused for an image row, whose height is left to the
        // image layout.
        return items.get(position).botMessage == null ? 1 : 0;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new BindingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_simple, parent, false));
        } else {
            return new BindingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gif_simple, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final BindingHolder holder, int position) {
        final ImageGifMixItem item = items.get(position);
        // The bar is shown on every bind and hidden once the content is ready; on a failed image
        // load it stays visible.
        holder.progressBar.setVisibility(View.VISIBLE);
        if (item.gifImage != null) {
            final String gifImageUrl = item.gifImage.getImages().getFixedHeight().getUrl();
            // Same width scaling as the GIF list: a 1080-pixel screen and a 270 by 135 GIF give a
            // ratio of 4 and a height of 540.
            double ratio = (width * 1d) / (1d * Integer.parseInt(item.gifImage.getImages().getFixedHeight().getWidth()));
            holder.ivImage.getLayoutParams().height = (int) (ratio * Integer.parseInt(item.gifImage.getImages().getFixedHeight().getHeight()));
            holder.ivImage.setTag(R.id.iv_image, gifImageUrl);
            // The GIF is fetched as raw bytes and decoded into a GifDrawable so it animates in the
            // image view. A decode failure is only logged, leaving the bar hidden and the image
            // unchanged.
            Glide.with(activity).load(gifImageUrl).asGif().toBytes().into(new SimpleTarget<byte[]>() {
                @Override
                public void onResourceReady(byte[] resource, GlideAnimation<? super byte[]> glideAnimation) {
                    // A rebound row keeps only the GIF it was last bound to.
                    if (!gifImageUrl.equals(holder.ivImage.getTag(R.id.iv_image))) {
                        return;
                    }
                    holder.progressBar.setVisibility(View.GONE);
                    try {
                        GifDrawable gifDrawable = new GifDrawable(resource);
                        holder.ivImage.setImageDrawable(gifDrawable);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });

            holder.rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GifPreviewActivity.openGifPreview(activity, gifImageUrl, item.gifImage.getId());
                }
            });
        } else {
            Glide.with(activity).load(item.botMessage.getImageLink()).crossFade().centerCrop()
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            // Returning false from both callbacks lets Glide carry on with its own
                            // handling, so on success it still places the image into the view.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            holder.progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(holder.ivImage);

            holder.rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the translation screen with this adapter's quote and the row's image
                    // link.
                    Intent intent = new Intent(activity, TranslationActivity.class);
                    intent.putExtra("quote", quote);
                    intent.putExtra("image_url", item.botMessage.getImageLink());
                    activity.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        private View rowView;
        private ProgressBar progressBar;
        private ImageView ivImage;

        public BindingHolder(View rowView) {
            super(rowView);
            this.rowView = rowView;
            progressBar = (ProgressBar) rowView.findViewById(R.id.progress_bar);
            ivImage = (ImageView) rowView.findViewById(R.id.iv_image);
        }
    }

    /**
     * Each constructor fills one source and leaves the other null, and getItemViewType and
     * onBindViewHolder both rely on this to choose the row kind.
     */
    public static class ImageGifMixItem {
        private GifResponse.GifImage gifImage;
        private ChatMessage.BotMessage botMessage;

        public ImageGifMixItem(GifResponse.GifImage gifImage) {
            this.gifImage = gifImage;
        }

        public ImageGifMixItem(ChatMessage.BotMessage botMessage) {
            this.botMessage = botMessage;
        }


    }
}
