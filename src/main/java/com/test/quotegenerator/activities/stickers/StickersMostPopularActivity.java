/*
 * Shows the most popular stickers as tabs: a ViewPager filled by StickersMostPopularPagerAdapter,
 * with tabs built from the pager, under a toolbar with an up button.
 */
package com.test.quotegenerator.activities.stickers;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.adapters.images.StickersMostPopularPagerAdapter;
import com.test.quotegenerator.databinding.ActivityStickersMostPopularBinding;

public class StickersMostPopularActivity extends BaseActivity {

    ActivityStickersMostPopularBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_stickers_most_popular);
        // The activity binds itself as the layout's view model.
        binding.setViewModel(this);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The adapter gets the support FragmentManager together with this activity.
        binding.vpItems.setAdapter(new StickersMostPopularPagerAdapter(getSupportFragmentManager(), this));
        binding.tabs.setupWithViewPager(binding.vpItems);
    }
}
