/*
 * Shows the rating screen: a ViewPager fed by RatingPagerAdapter, with the tab strip linked to it.
 */
package com.test.quotegenerator.battlestickers;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.adapters.RatingPagerAdapter;
import com.test.quotegenerator.databinding.ActivityRatingBinding;

public class LeaderBoardActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRatingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_rating);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.vpItems.setAdapter(new RatingPagerAdapter(this));
        // setupWithViewPager builds one tab per adapter page, titled from the adapter, and keeps
        // tab selection and swiping in sync.
        binding.tabs.setupWithViewPager(binding.vpItems);
    }
}
