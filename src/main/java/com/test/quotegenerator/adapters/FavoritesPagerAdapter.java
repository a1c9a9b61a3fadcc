/*
 * Supplies a two-tab pager of favorites, with saved images first and saved texts second. The
 * constructor fills the titles and fragments as parallel lists in the same order, so a tab's title
 * and fragment share an index. The count is taken from the fragment list. Both fragments are
 * created once up front, and getItem returns the same instances every time.
 */
package com.test.quotegenerator.adapters;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.recommendation.TextsRecommendationActivity;
import com.test.quotegenerator.fragments.tabs.FavoriteTextsFragment;
import com.test.quotegenerator.fragments.tabs.FavoritesFragment;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.ImageSelectedListener;
import com.test.quotegenerator.utils.Utils;

import java.util.ArrayList;

public class FavoritesPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<String> tabTitles = new ArrayList<>();
    private ArrayList<Fragment> tabFragments = new ArrayList<>();

    public FavoritesPagerAdapter(final AppCompatActivity activity) {
        super(activity.getSupportFragmentManager());
        tabTitles.add(activity.getString(R.string.favorites_images));
        // Choosing an image in the first tab logs an analytics event with the image's name and
        // opens text recommendations for that image URL.
        tabFragments.add(FavoritesFragment.newInstance(new ImageSelectedListener() {
            @Override
            public void onImageSelected(String imageUrl, String imageId) {
                AnalyticsHelper.sendEvent("Image", "ImageSelected", Utils.getImageNameFromUri(imageUrl));
                Intent intent = new Intent(activity, TextsRecommendationActivity.class);
                intent.putExtra("image_url", imageUrl);
                activity.startActivity(intent);
            }
        }));
        tabTitles.add(activity.getString(R.string.favorites_texts));
        tabFragments.add(new FavoriteTextsFragment());
    }

    @Override
    public int getCount() {
        return tabFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return tabFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }
}
