/*
 * Lets the user pick one profile from a paged carousel. onCreate binds the activity itself as the
 * layout's view model and requests the device's sticker pals from the messaging service. When the
 * pals arrive, it builds a ChooseUserPagerAdapter, links and styles the page indicator, and sets
 * the page layout. The choose button hands the profile on the current page to PickHelper and
 * closes the screen. Until the response has built the adapter, the button does nothing.
 */
package com.test.quotegenerator.activities.pick;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.viewpager.widget.ViewPager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.adapters.users.ChooseUserPagerAdapter;
import com.test.quotegenerator.databinding.ActivityPickUserBinding;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.UtilsUI;
import com.test.quotegenerator.widget.ZoomOutPageTransformer;

import java.util.List;

public class PickUserActivity extends BaseActivity {

    /**
     * Stays null until the pals request returns a non-null list. The click handler checks it for
     * that reason.
     */
    private ChooseUserPagerAdapter chooseUserPagerAdapter;
    /**
     * Handed to the request's Callback. It is readable from the layout because the activity is the
     * bound view model.
     */
    public final ObservableBoolean isDataLoading = new ObservableBoolean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivityPickUserBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_pick_user);
        binding.setViewModel(this);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ApiClient.getInstance().getMessagingService().getStickerPals(AppConfiguration.getDeviceId(), "both", null).enqueue(new Callback<List<UserProfile>>(this, isDataLoading) {
            @Override
            public void onDataLoaded(List<UserProfile> items) {
                if (items != null) {
                    // The de-duplicated list replaces items, so the adapter and its page positions
                    // use the reduced list.
                    items = UserProfile.removeDuplicates(items);
                    chooseUserPagerAdapter = new ChooseUserPagerAdapter(PickUserActivity.this, items);
                    binding.vpItems.setAdapter(chooseUserPagerAdapter);
                    // The indicator is attached only after the pager has its adapter.
                    binding.vpPagerIndicator.setViewPager(binding.vpItems);
                    UtilsUI.setPagerIndicatorAppStyle(binding.vpPagerIndicator);

                    initViewPager(binding.vpItems);
                }
            }
        });

        binding.btnChoose.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chooseUserPagerAdapter != null) {
                        // getCurrentItem gives the visible page index, which is used as the
                        // position into the adapter's profiles.
                        PickHelper.with(PickUserActivity.this).onUserPicked(chooseUserPagerAdapter.getUserProfile(binding.vpItems.getCurrentItem()));
                        finish();
                    }
                }
            }
        );
    }
    /**
     * Side padding with clipToPadding off lets neighbouring pages show beside the current one,
     * spaced by the page margin. ZoomOutPageTransformer scales the pages, and the true argument
     * draws them in reverse order.
     */
    private void initViewPager(ViewPager viewPager) {
        int viewPagerPadding = getResources().getDimensionPixelSize(R.dimen.answers_view_pager_padding);
        viewPager.setClipToPadding(false);
        viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.answers_view_pager_margin));
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.setPadding(viewPagerPadding, 0, viewPagerPadding, 0);
    }
}
