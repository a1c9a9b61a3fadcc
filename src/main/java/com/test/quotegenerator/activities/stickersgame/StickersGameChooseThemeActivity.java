/*
 * Shows a two-column grid of five picture themes; tapping one lets the user pick an image for that
 * theme and then moves on to choosing a user. Each create method builds a menu entry that carries
 * its own tap handler, and the adapter's shared listener only forwards to that handler. Every
 * handler logs an analytics event, asks PickHelper for an image using a fixed theme path and
 * title, and subscribes the one shared themePickSubscriber, which opens the user-picking screen.
 */
package com.test.quotegenerator.activities.stickersgame;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.activities.pick.PickHelper;
import com.test.quotegenerator.adapters.MoodMenuAdapter;
import com.test.quotegenerator.databinding.ActivityRecyclerViewBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.MoodMenuCustomItem;
import com.test.quotegenerator.model.MoodMenuItem;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.viewmodel.MoodMenuItemViewModel;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;
import com.test.quotegenerator.widget.MarginDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class StickersGameChooseThemeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityRecyclerViewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
        binding.setViewModel(new RecyclerViewModel());

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setTitle(R.string.choose_theme);

        // Two columns: the five themes fill three rows, and the last row holds only the single
        // theme.
        binding.recyclerMenuItems.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerMenuItems.setHasFixedSize(true);

        int margin = 30;
        binding.recyclerMenuItems.addItemDecoration(new MarginDecoration(margin));

        // The order added here is the order shown: cat, dog, nature, flowers, single.
        List<MoodMenuItem> items = new ArrayList<>();
        items.add(createCatMenuItem());
        items.add(createDogMenuItem());
        items.add(createNatureMenuItem());
        items.add(createFlowersMenuItem());
        items.add(createSingleMenuItem());

        MoodMenuAdapter adapter = new MoodMenuAdapter(items, new MoodMenuItemViewModel.ItemSelectedListener() {
            @Override
            public void onItemSelected(MoodMenuItem item) {
                // Only entries built from a MoodMenuCustomItem carry a handler, and every entry
                // added above is built that way.
                if (item.getMoodMenuCustomItem() != null) {
                    item.getMoodMenuCustomItem().itemSelectedListener.onItemSelected(item);
                }
            }
        });
        binding.recyclerMenuItems.setAdapter(adapter);
    }

    /**
     * Builds the cat entry from a drawable path and a label, and picks from "themes/kittens" when
     * tapped. The four other create methods have the same shape and differ only in drawable,
     * strings, analytics label and theme path.
     */
    private MoodMenuItem createCatMenuItem() {
        MoodMenuCustomItem menuCustomItem = new MoodMenuCustomItem(
                Utils.getResourcePath(this, R.drawable.image_theme_cat),
                getString(R.string.theme_cat_lover),
                new MoodMenuItemViewModel.ItemSelectedListener() {
                    @Override
                    public void onItemSelected(MoodMenuItem item) {
                        // Sent before the picker opens, so the category is logged even if no image
                        // is picked afterwards.
                        AnalyticsHelper.sendEvent("GameCategory", "Cat");

                        // Whatever the picker emits goes to themePickSubscriber.
                        PickHelper.with(StickersGameChooseThemeActivity.this)
                                .pickImage("themes/kittens", getString(R.string.theme_cat_title))
                                .subscribe(themePickSubscriber);
                    }
                }
        );

        return new MoodMenuItem(menuCustomItem);
    }

    /**
     * Dog entry: logs "Dog" and picks from "themes/puppies".
     */
    private MoodMenuItem createDogMenuItem() {
        MoodMenuCustomItem menuCustomItem = new MoodMenuCustomItem(
                Utils.getResourcePath(this, R.drawable.image_theme_dog),
                getString(R.string.theme_dog_lover),
                new MoodMenuItemViewModel.ItemSelectedListener() {
                    @Override
                    public void onItemSelected(MoodMenuItem item) {
                        AnalyticsHelper.sendEvent("GameCategory", "Dog");

                        PickHelper.with(StickersGameChooseThemeActivity.this)
                                .pickImage("themes/puppies", getString(R.string.theme_dog_title))
                                .subscribe(themePickSubscriber);
                    }
                }
        );

        return new MoodMenuItem(menuCustomItem);
    }

    /**
     * Nature entry: logs "Nature" and picks from "themes/nature".
     */
    private MoodMenuItem createNatureMenuItem() {
        MoodMenuCustomItem menuCustomItem = new MoodMenuCustomItem(
                Utils.getResourcePath(this, R.drawable.image_theme_nature),
                getString(R.string.theme_nature_lover),
                new MoodMenuItemViewModel.ItemSelectedListener() {
                    @Override
                    public void onItemSelected(MoodMenuItem item) {
                        AnalyticsHelper.sendEvent("GameCategory", "Nature");

                        PickHelper.with(StickersGameChooseThemeActivity.this)
                                .pickImage("themes/nature", getString(R.string.theme_nature_title))
                                .subscribe(themePickSubscriber);
                    }
                }
        );

        return new MoodMenuItem(menuCustomItem);
    }

    /**
     * Flowers entry: logs "Flower" and picks from "themes/flowers" under the theme_flower_title
     * string.
     */
    private MoodMenuItem createFlowersMenuItem() {
        MoodMenuCustomItem menuCustomItem = new MoodMenuCustomItem(
                Utils.getResourcePath(this, R.drawable.image_theme_flowers),
                getString(R.string.theme_flowers_lover),
                new MoodMenuItemViewModel.ItemSelectedListener() {
                    @Override
                    public void onItemSelected(MoodMenuItem item) {
                        AnalyticsHelper.sendEvent("GameCategory", "Flower");

                        PickHelper.with(StickersGameChooseThemeActivity.this)
                                .pickImage("themes/flowers", getString(R.string.theme_flower_title))
                                .subscribe(themePickSubscriber);
                    }
                }
        );

        return new MoodMenuItem(menuCustomItem);
    }

    /**
     * Single entry: logs "Single" and picks from "themes/pairs".
     */
    private MoodMenuItem createSingleMenuItem() {
        MoodMenuCustomItem menuCustomItem = new MoodMenuCustomItem(
                Utils.getResourcePath(this, R.drawable.image_theme_single),
                getString(R.string.theme_single),
                new MoodMenuItemViewModel.ItemSelectedListener() {
                    @Override
                    public void onItemSelected(MoodMenuItem item) {
                        AnalyticsHelper.sendEvent("GameCategory", "Single");

                        PickHelper.with(StickersGameChooseThemeActivity.this)
                                .pickImage("themes/pairs", getString(R.string.theme_single_title))
                                .subscribe(themePickSubscriber);
                    }
                }
        );

        return new MoodMenuItem(menuCustomItem);
    }

    /**
     * Shared by all five entries. The picked String is never read, so any emission opens the
     * user-picking screen. The field is built when the activity is constructed, but getString runs
     * only inside call, once a pick arrives.
     */
    private Action1<String> themePickSubscriber = new Action1<String>() {
        @Override
        public void call(String s) {
            Intent i = new Intent(StickersGameChooseThemeActivity.this, StickersGamePickUserActivity.class);
            // StickersGamePickUserActivity shows this extra as its toolbar title.
            i.putExtra(StickersGamePickUserActivity.TITLE, getString(R.string.choose_user));
            startActivity(i);
        }
    };

}
