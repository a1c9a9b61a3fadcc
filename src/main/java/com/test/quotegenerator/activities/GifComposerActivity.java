/*
 * Builds an animated GIF from images the user picks. Pictures for the path passed under IMAGE_PATH
 * are fetched, shuffled, turned into full URLs and shown in a three-column grid. Tapping one loads
 * it as a bitmap with Glide and appends it as a frame to the six-column drag adapter. Images
 * queued earlier through setPredefinedImages are loaded first, one at a time, and removed from the
 * static queue as they go. The toolbar action renders the frames into a GIF and opens
 * GifPreviewActivity when rendering succeeds.
 */
package com.test.quotegenerator.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.images.GifPreviewsDragAdapter;
import com.test.quotegenerator.adapters.images.ImagesAdapter;
import com.test.quotegenerator.databinding.ActivityGifComposerBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.listeners.ImageSelectedListener;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.PostCardRenderer;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.utils.UtilsUI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class GifComposerActivity extends BaseActivity {
    public static final String IMAGE_PATH = "image_path";
    /**
     * Static so it can be filled before this activity starts; loadPredefinedImage empties it as it
     * loads each image.
     */
    private static List<String> sPredefinedImages = new ArrayList<>();
    private GifPreviewsDragAdapter gifPreviewsDragAdapter;
    /**
     * Replaces the whole queue, prefixing each name with Utils.getImagePrefix(); e.g. two names
     * give two prefixed URLs, loaded in that order.
     */
    public static void setPredefinedImages(List<String> predefinedImages) {
        sPredefinedImages.clear();
        for(String s : predefinedImages){
            sPredefinedImages.add(Utils.getImagePrefix()+s);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityGifComposerBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_gif_composer);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.recyclerMenuItems.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerMenuItems.setHasFixedSize(true);
        binding.recyclerFrames.setLayoutManager(new GridLayoutManager(this, 6));
        binding.recyclerFrames.setHasFixedSize(true);
        // The adapter keeps the frames in order; getFrameBitmaps feeds both the analytics frame
        // count and GIF rendering.
        gifPreviewsDragAdapter = new GifPreviewsDragAdapter(binding.recyclerFrames, this);
        binding.recyclerFrames.setAdapter(gifPreviewsDragAdapter);
        ApiClient.getInstance().getPictureService().getPicturesByPath(getIntent().getStringExtra(IMAGE_PATH)).enqueue(new Callback<List<String>>(this) {
            @Override
            public void onDataLoaded(List<String> data) {
                if (data != null) {
                    // Shuffles the list in place before the URLs are built, so the grid order
                    // changes each time the screen opens.
                    Collections.shuffle(data);
                    for(int i = 0; i<data.size(); i++){
                        // Rewrites each entry in place, turning a bare image name into a full URL
                        // by adding the fixed host prefix.
                        data.set(i, "http://images.example/"+data.get(i));
                    }
                    ImagesAdapter adapter = new ImagesAdapter(GifComposerActivity.this, data, new ImageSelectedListener() {
                        @Override
                        public void onImageSelected(final String imageUrl, final String imageName) {
                            // DiskCacheStrategy.SOURCE caches the original downloaded data, so
                            // picking the same image again can reuse it.
                            Glide.with(GifComposerActivity.this).load(imageUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // The frame count is read before addFrame, so the first pick
                                    // reports "0", the second "1", and so on.
                                    AnalyticsHelper.sendEvent("App", "GifImageSelected", Utils.getImageNameFromUri(imageUrl),
                                            String.valueOf(gifPreviewsDragAdapter.getFrameBitmaps().size()));
                                    gifPreviewsDragAdapter.addFrame(resource, imageUrl);
                                }
                            });
                        }
                    });

                    binding.recyclerMenuItems.setAdapter(adapter);
                }
            }
        });

        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_view) {
                    composeGif();
                    return true;
                }
                return false;
            }
        });
        // Called after the adapter is created because every loaded image is appended to it.
        loadPredefinedImage();
        AnalyticsHelper.sendEvent("GifComposerOpen");

    }

    // Loads the predefined images one after another, each as a new frame
    private void loadPredefinedImage(){
        // Each image is removed before it loads, and the next one is requested only from
        // onResourceReady. This keeps the frames in queue order; if a load never reports ready,
        // the chain stops there.
        if(sPredefinedImages.size()>0) {
            final String imageUrl = sPredefinedImages.get(0);
            sPredefinedImages.remove(0);
            Glide.with(this).load(imageUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    gifPreviewsDragAdapter.addFrame(resource, imageUrl);
                    loadPredefinedImage();
                }
            });
        }
    }

    private void composeGif() {
        // The dialog stays up until the renderer emits its Boolean result. It is dismissed either
        // way, and the preview opens only on true.
        final ProgressDialog progressDialog = UtilsUI.showProgressDialog(GifComposerActivity.this);
        progressDialog.setMessage(getString(R.string.processing_image));
        PostCardRenderer.generateGifFromBitmaps(this, gifPreviewsDragAdapter.getFrameBitmaps()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean result) {
                progressDialog.dismiss();
                if (result) {
                    startActivity(new Intent(GifComposerActivity.this, GifPreviewActivity.class));
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_view, menu);
        // Visibility follows the frame count at the moment the menu is built; with fewer than two
        // frames, there is nothing to animate.
        menu.findItem(R.id.action_view).setVisible(gifPreviewsDragAdapter.getFrameBitmaps().size() >= 2);
        return true;
    }

}
