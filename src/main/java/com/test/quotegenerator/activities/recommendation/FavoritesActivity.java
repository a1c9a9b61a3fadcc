/*
 * Shows the user's favorites in tabbed pages and lets them delete all of them. onCreate binds the
 * layout with the activity as view model, sets up the toolbar and its delete handler, fills the
 * pager and sends a FavoritesOpened analytics event. The delete action asks for confirmation,
 * clears favorites through GhostAnalytics and then rebuilds the pager.
 */
package com.test.quotegenerator.activities.recommendation;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.adapters.FavoritesPagerAdapter;
import com.test.quotegenerator.databinding.ActivityFavoritesBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.ghostanalytics.GhostAnalytics;

public class FavoritesActivity extends BaseActivity {

    ActivityFavoritesBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_favorites);
        binding.setViewModel(this);

        initToolbar();

        loadFavorites();
        AnalyticsHelper.sendEvent("FavoritesOpened");
    }

    /**
     * Each call creates a new FavoritesPagerAdapter and re-links the tabs to the pager, so calling
     * it again after a deletion redraws the pages from scratch.
     */
    private void loadFavorites() {
        binding.vpItems.setAdapter(new FavoritesPagerAdapter(this));
        binding.tabs.setupWithViewPager(binding.vpItems);
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The items this listener receives come from the menu inflated in onCreateOptionsMenu.
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only action_delete is handled and returns true. Any other id returns false,
                // marking it unhandled here.
                if (item.getItemId() == R.id.action_delete) {
                    new AlertDialog.Builder(FavoritesActivity.this).setMessage(R.string.remove_all).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Favorites are cleared before loadFavorites, so the pager is rebuilt
                            // with a new adapter after the data has changed.
                            GhostAnalytics.instance().clearFavorites();
                            loadFavorites();
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        // Cancel does nothing beyond closing the dialog.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_delete supplies the action_delete item handled by the toolbar listener.
        getMenuInflater().inflate(R.menu.menu_delete, menu);
        return true;
    }
}
