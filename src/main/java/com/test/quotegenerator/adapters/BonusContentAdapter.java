/*
 * Binds a list of mood menu items into rows that each show a label and three pictures, and passes
 * a tap on a row to the listener given at construction. Each bind tags the row with its item and
 * asks the picture service for the picture paths under the item's image path. The asynchronous
 * callback checks that tag before touching any view, so a recycled row never receives pictures
 * meant for an earlier item. The three pictures are drawn at random from the result and loaded
 * through Glide.
 */
package com.test.quotegenerator.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.R;
import com.test.quotegenerator.model.MoodMenuItem;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.Logger;
import com.test.quotegenerator.viewmodel.MoodMenuItemViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BonusContentAdapter extends RecyclerView.Adapter<BonusContentAdapter.BindingHolder> {

  private Activity activity;
  private List<MoodMenuItem> items;
  private MoodMenuItemViewModel.ItemSelectedListener itemSelectedListener;

  public BonusContentAdapter(Activity activity, List<MoodMenuItem> items, MoodMenuItemViewModel.ItemSelectedListener itemSelectedListener) {
    this.activity = activity;
    this.items = items;
    this.itemSelectedListener = itemSelectedListener;
  }

  @Override
  public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bonus_content, parent, false);

    return new BindingHolder(view);
  }

  @Override
  public void onBindViewHolder(final BindingHolder holder, int position) {
    // Captured as final so the click listener and the later network callback both refer to this
    // item, not to whatever the holder shows when they run.
    final MoodMenuItem moodMenuItem = items.get(position);
    holder.container.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        itemSelectedListener.onItemSelected(moodMenuItem);
      }
    });
    holder.tvName.setText(moodMenuItem.getLabel());
    // The tag is the item identity the callback compares against; rebinding the holder to another
    // item replaces it, which makes any older pending response skip its update.
    holder.itemView.setTag(R.id.container, moodMenuItem);
    // A new request is made on every bind, including rebinds of a recycled holder. The callback
    // writes into the holder only while it still shows this item.
    ApiClient.getInstance().getPictureService().getPicturesByPath(moodMenuItem.getImagePath()).enqueue(new Callback<List<String>>(activity, null) {

      @Override
      public void onDataLoaded(List<String> data) {
        // Reference equality works because the tag holds the same object captured above. A null
        // result leaves the row's previous pictures in place.
        if (data != null && holder.itemView.getTag(R.id.container) == moodMenuItem) {
          // Shuffling reorders the received list in place, so each bind shows a random three; for
          // example, five paths yield any three of them in random order.
          Collections.shuffle(data);
          List<String> images = new ArrayList<>();
          String prefix = "http://cdn.quotes.example/";
          // Each returned path is made absolute by prefixing the fixed base address.
          for (String icon : data) {
            images.add(prefix + icon);
          }
          try {
            // With fewer than three results, the image views are cleared.
            if (images.size() >= 3) {
              Glide.with(activity).load(images.get(0)).centerCrop().crossFade().into(holder.ivImage1);
              Glide.with(activity).load(images.get(1)).centerCrop().crossFade().into(holder.ivImage2);
              Glide.with(activity).load(images.get(2)).centerCrop().crossFade().into(holder.ivImage3);
            } else {
              Glide.clear(holder.ivImage1);
              Glide.clear(holder.ivImage2);
              Glide.clear(holder.ivImage3);
            }
          } catch (Exception e) {
            // Any exception from the Glide calls is only logged, and the row keeps what it showed
            // before.
            Logger.e(e.toString());
          }

        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * Looks up the row's views once at creation so binding does no view searches.
   */
  public static class BindingHolder extends RecyclerView.ViewHolder {
    private View container;
    private TextView tvName;
    private ImageView ivImage1;
    private ImageView ivImage2;
    private ImageView ivImage3;

    public BindingHolder(View view) {
      super(view);
      container = view.findViewById(R.id.container);
      tvName = (TextView) view.findViewById(R.id.tv_name);
      ivImage1 = (ImageView) view.findViewById(R.id.iv_image1);
      ivImage2 = (ImageView) view.findViewById(R.id.iv_image2);
      ivImage3 = (ImageView) view.findViewById(R.id.iv_image3);
    }
  }
}
