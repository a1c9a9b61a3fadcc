/*
 * Fills a side-menu container with one row per promoted app from the app configuration. Each row
 * shows the app's icon and title. Tapping a row logs an analytics event and opens the app's store
 * URL with a view intent. When there are no promotions, the container is hidden instead.
 */
package com.test.quotegenerator.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ItemSideMenuPromotionBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.Promotions;

import java.util.List;

public class PromotionsView {

    public PromotionsView(LinearLayout menuContainer) {

        Context context = menuContainer.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        List<Promotions.App> appPromos = AppConfiguration.getAppPromos();

        // An empty promotion list adds no rows and sets the container to GONE, so no blank section
        // is shown.
        if (appPromos.size() > 0) {
            for (final Promotions.App item : appPromos) {
                View itemView = inflater.inflate(R.layout.item_side_menu_promotion, null);
                ItemSideMenuPromotionBinding binding = DataBindingUtil.bind(itemView);

                // promotion image
                Glide.with(context).load(item.getIconUrl())
                        .into(binding.promotionIcon);

                // title
                binding.promotionTitle.setText(item.getTitle());

                // on click listener
                binding.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event is sent before the store page is opened, so it is recorded
                        // even if the launch does not succeed.
                        AnalyticsHelper.sendEvent("App", "PromoteAppClicked", item.getTitle());
                        // open the store page
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The store URL is parsed as given and handed to whatever activity handles
                        // ACTION_VIEW for it.
                        intent.setData(Uri.parse(item.getStoreUrl()));
                        context.startActivity(intent);
                    }
                });

                // add view
                menuContainer.addView(itemView);
            }

        } else {
            // hide container since no data is present
            menuContainer.setVisibility(View.GONE);
        }

    }

}
