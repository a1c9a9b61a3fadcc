/*
 * Lets the user pick one image from a two-column grid, taken either from a predefined set supplied
 * by PickHelper or from remote paths fetched for a given picture path. Remote paths are shuffled,
 * turned into full URLs and shown through ImagesAdapter. Selecting one reports it to PickHelper
 * and closes the screen. A submit menu item is inflated but stays hidden until showOkButton
 * rebuilds the menu, and tapping it simply finishes. The intent supplies the title, the picture
 * path and the predefined-images flag.
 */
package com.test.quotegenerator.activities.pick;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.adapters.images.GuessImageAdapter;
import com.test.quotegenerator.adapters.images.ImagesAdapter;
import com.test.quotegenerator.databinding.ActivityRecyclerViewBinding;
import com.test.quotegenerator.listeners.ImageSelectedListener;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;

import java.util.Collections;
import java.util.List;

public class PickImageActivity extends BaseActivity {
    /**
     * Intent extra keys; all are public static and not final.
     */
    public static String IMAGE_PATH = "image_path";
    public static String TITLE = "title";
    public static String USE_PREDEFINED_IMAGES = "predefined_images";

    /**
     * Read by onCreateOptionsMenu; it stays false until showOkButton runs, so submit starts
     * hidden.
     */
    private boolean showOkButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivityRecyclerViewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);

        final RecyclerViewModel viewModel = new RecyclerViewModel();
        binding.setViewModel(viewModel);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.toolbar.setTitle(getIntent().getStringExtra(TITLE));
        // Returns true only for action_submit, marking it handled; any other item returns false so
        // normal handling continues.
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_submit) {
                    finish();
                    return true;
                }

                return false;
            }
        });

        binding.recyclerMenuItems.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerMenuItems.setHasFixedSize(true);

        // A missing flag defaults to false, which makes the remote path list the default source.
        if (getIntent().getBooleanExtra(USE_PREDEFINED_IMAGES, false)) {
            // This branch makes no network call and never touches the loading flag.
            binding.recyclerMenuItems.setAdapter(new GuessImageAdapter(this, PickHelper.with(this).getPredefinedImages()));
        } else {
            ApiClient.getInstance().getPictureService().getPicturesByPath(getIntent().getStringExtra(IMAGE_PATH))
                    .enqueue(new Callback<List<String>>(this, viewModel.isDataLoading) {
                        @Override
                        public void onDataLoaded(List<String> data) {
                            // A null result leaves the grid with no adapter.
                            if (data != null) {
                                // Shuffles in place so the order changes between openings; the
                                // loop below then rewrites the same list in place.
                                Collections.shuffle(data);

                                // Turn relative picture paths into full image URLs
                                for (int i = 0; i < data.size(); i++) {
                                    data.set(i, "http://cdn.example/" + data.get(i));
                                }

                                ImagesAdapter adapter = new ImagesAdapter(PickImageActivity.this, data, new ImageSelectedListener() {
                                    @Override
                                    public void onImageSelected(String imagePath, String imageName) {
                                        // The picked path is handed to the helper before finish;
                                        // no result intent is set here.
                                        PickHelper.with(PickImageActivity.this).onImagePicked(imagePath);

                                        finish();
                                    }
                                });
                                adapter.setAnimateSelection(true);

                                binding.recyclerMenuItems.setAdapter(adapter);
                            }
                        }
                    });
        }
    }

    /**
     * invalidateOptionsMenu makes the system call onCreateOptionsMenu again, which now reads true
     * and shows submit.
     */
    public void showOkButton() {
        showOkButton = true;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        // Visibility is re-read from the flag each time the menu is built.
        menu.findItem(R.id.action_submit).setVisible(showOkButton);
        return true;
    }
}
