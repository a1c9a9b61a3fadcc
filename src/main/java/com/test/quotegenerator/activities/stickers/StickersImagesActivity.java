/*
 * Loads the images stored under one path, shows them as a shuffled grid, and opens text
 * recommendations for the image the user taps. The path, search keyword, intention id and title
 * arrive as Intent extras set by show(). The path drives the network load and is also passed on to
 * the GIF composer, the GIF search and the recommendation screen. The grid has 2 or 3 columns
 * depending on the gallery mode saved in PrefManager. The two toggle buttons rewrite that
 * preference and swap the layout manager, keeping the span lookup that lets type 1 adapter rows
 * fill a whole row.
 */
package com.test.quotegenerator.activities.stickers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.GridLayoutManager;

import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.activities.GifComposerActivity;
import com.test.quotegenerator.activities.GifsListActivity;
import com.test.quotegenerator.activities.recommendation.TextsRecommendationActivity;
import com.test.quotegenerator.adapters.images.ImagesAdapter;
import com.test.quotegenerator.databinding.ActivityStickersImagesBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.ImageSelectedListener;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.PrefManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StickersImagesActivity extends BaseActivity {

    public static final String TITLE = "title";
    public static final String SEARCH_KEYWORD = "search_keyword";
    public static final String IMAGE_PATH = "image_path";
    public static final String INTENTION_ID = "intention_id";

    private ActivityStickersImagesBinding binding;
    /**
     * Public so the layout bound through setViewModel can observe it; it is also handed to the
     * network Callback with the picture request.
     */
    public final ObservableBoolean isDataLoading = new ObservableBoolean(false);
    private GridLayoutManager listLayoutManager;

    private String imagePath;
    private String intentionId;

    /**
     * title and searchKeyword are read back only by the GIF search button, while imagePath and
     * intentionId are read in onCreate.
     */
    public static void show(Activity context, String imagePath, String searchKeyword, String intentionId, String title) {
        Intent intent = new Intent(context, StickersImagesActivity.class);
        intent.putExtra(IMAGE_PATH, imagePath);
        intent.putExtra(SEARCH_KEYWORD, searchKeyword);
        intent.putExtra(INTENTION_ID, intentionId);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsHelper.setImageTextContext("Normal");

        imagePath = getIntent().getStringExtra(IMAGE_PATH);
        intentionId = getIntent().getStringExtra(INTENTION_ID);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_stickers_images);
        binding.setViewModel(this);

        // Gallery mode true gives 3 columns and false gives 2; updateGalleryLayout and the span
        // lookup repeat the same rule.
        listLayoutManager = new GridLayoutManager(this, PrefManager.instance().isGalleryMode() ? 3 : 2);
        binding.recyclerMenuItems.setHasFixedSize(true);
        binding.recyclerMenuItems.setLayoutManager(listLayoutManager);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The request is asynchronous; until it returns, the recycler has no adapter and the
        // layout manager keeps its default span lookup.
        loadImagesByPath();
        updateSwitchButtons(PrefManager.instance().isGalleryMode());

        binding.btn2x2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateGalleryLayout(false);
            }
        });

        binding.btn3x3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateGalleryLayout(true);
            }
        });

        binding.btnGifPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StickersImagesActivity.this, GifComposerActivity.class);
                intent.putExtra(IMAGE_PATH, imagePath);
                startActivity(intent);
            }
        });

        binding.btnGifSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GifsListActivity.start(StickersImagesActivity.this,
                        getIntent().getStringExtra(SEARCH_KEYWORD),
                        getIntent().getStringExtra(TITLE),
                        imagePath);
            }
        });
    }

    /**
     * setGalleryMode has to run before the swap, because the span lookup reads isGalleryMode on
     * every call, so a type 1 row asks for 3 spans in the new 3-column grid. The lookup is copied
     * from the old manager because it was attached only to the manager that existed when the
     * images loaded; without the copy, every item would take one cell.
     */
    private void updateGalleryLayout(boolean isGallery) {
        PrefManager.instance().setGalleryMode(isGallery);
        updateSwitchButtons(isGallery);

        GridLayoutManager.SpanSizeLookup spanSizeLookup = listLayoutManager.getSpanSizeLookup();
        listLayoutManager = new GridLayoutManager(StickersImagesActivity.this, isGallery ? 3 : 2);
        listLayoutManager.setSpanSizeLookup(spanSizeLookup);
        binding.recyclerMenuItems.setLayoutManager(listLayoutManager);
    }

    private void updateSwitchButtons(boolean isGallery) {
        binding.btn2x2.setImageResource(isGallery ? R.drawable.ic_2x2_off : R.drawable.ic_2x2_on);
        binding.btn3x3.setImageResource(isGallery ? R.drawable.ic_3x3_on : R.drawable.ic_3x3_off);
    }

    /**
     * "image_url" carries the full URL of the tapped image and "image_path" carries this screen's
     * path, so the outer field is qualified to get past the parameter of the same name.
     */
    private ImageSelectedListener imageSelectedListener = new ImageSelectedListener() {
        @Override
        public void onImageSelected(String imagePath, String title) {
            Intent intent = new Intent(StickersImagesActivity.this, TextsRecommendationActivity.class);
            intent.putExtra("image_url", imagePath);
            intent.putExtra("image_path", StickersImagesActivity.this.imagePath);
            intent.putExtra("intention_id", intentionId);
            intent.putExtra("context", AnalyticsHelper.getImageTextContext());
            startActivity(intent);
        }
    };

    private void loadImagesByPath() {
        ApiClient.getInstance().getPictureService().getPicturesByPath(imagePath)
                .enqueue(new Callback<List<String>>(this, isDataLoading) {
                    @Override
                    public void onDataLoaded(List<String> data) {
                        // A null response leaves the grid with no adapter.
                        if (data != null) {
                            // Each returned path becomes a full URL by prefixing the image host,
                            // and the list is shuffled so the order differs between visits.
                            List<String> urls = new ArrayList<>();
                            for (String path : data) {
                                urls.add("http://images.example/" + path);
                            }
                            Collections.shuffle(urls);
                            final ImagesAdapter imagesAdapter = new ImagesAdapter(StickersImagesActivity.this, urls);
                            imagesAdapter.setImageSelectedListener(imageSelectedListener);
                            imagesAdapter.showNativeAds();

                            // Type 0 items take one cell and type 1 items take the whole row,
                            // which is 3 spans in gallery mode and 2 otherwise. For example, in
                            // the 2-column grid two images share a row while a type 1 item sits
                            // alone on its row.
                            listLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    switch (imagesAdapter.getItemViewType(position)){
                                        case 0:
                                            return 1;
                                        case 1:
                                            return PrefManager.instance().isGalleryMode() ? 3 : 2;
                                        default:
                                            return -1;
                                    }

                                }
                            });
                            binding.recyclerMenuItems.setAdapter(imagesAdapter);
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        AnalyticsHelper.sendEvent("BackFromThemes");
    }
}
