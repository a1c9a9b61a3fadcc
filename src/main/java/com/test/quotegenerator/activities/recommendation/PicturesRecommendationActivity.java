/*
 * Rebuilds a Quote from three string extras, shows its text, and asks DataManager for pictures
 * matching that text. The grid list starts with the picture path extra, when present, followed by
 * the fetched image links with repeats dropped. It fills a two-column grid. Tapping a picture
 * shares it with the rebuilt quote: through UtilsShare with PictureSource.SERVER in pick mode, and
 * as a sticker through Utils otherwise. The context extra is applied to AnalyticsHelper again on
 * every resume.
 */
package com.test.quotegenerator.activities.recommendation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.BaseActivity;
import com.test.quotegenerator.databinding.ActivityPicturesRecommendationBinding;
import com.test.quotegenerator.databinding.ItemPictureRecommendationBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.PictureSource;
import com.test.quotegenerator.model.PopularImages;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.DataManager;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.utils.UtilsShare;
import com.test.quotegenerator.utils.UtilsUI;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;
import com.test.quotegenerator.widget.InnerMarginDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Pictures for the text passed in: its own picture when it has one, then the pictures found for
 * texts like it. Tapping a picture sends it with the text.
 */
public class PicturesRecommendationActivity extends BaseActivity {
    /**
     * These are the intent extra keys, so callers must put the same strings.
     */
    private static final String QUOTE_ID = "quote_id";
    private static final String QUOTE_PROTOTYPE_ID = "quote_prototype_id";
    private static final String QUOTE_TEXT = "quote_text";
    private static final String IMAGE_PATH = "image_path";
    private static final String CONTEXT = "context";

    private ActivityPicturesRecommendationBinding binding;
    private RecyclerViewModel viewModel;
    /**
     * The quote is built only from the extras. Any missing extra leaves its field null.
     */
    private Quote quote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        quote = new Quote();
        quote.setTextId(getIntent().getStringExtra(QUOTE_ID));
        quote.setPrototypeId(getIntent().getStringExtra(QUOTE_PROTOTYPE_ID));
        // The content is both the text shown at the top and the query used for the picture search.
        quote.setContent(getIntent().getStringExtra(QUOTE_TEXT));

        binding = DataBindingUtil.setContentView(this, R.layout.activity_pictures_recommendation);
        viewModel = new RecyclerViewModel();
        binding.setViewModel(viewModel);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setTitle(R.string.text_recommend);

        binding.tvQuote.setText(quote.getContent());

        binding.recyclerMenuItems.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerMenuItems.addItemDecoration(new InnerMarginDecoration(this));

        loadPictures();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without the extra, the context of the screen that opened this one stays.
        String context = getIntent().getStringExtra(CONTEXT);
        if (context != null) {
            AnalyticsHelper.setImageTextContext(context);
        }
    }

    private void loadPictures() {
        // The flag is switched on here and cleared first thing in the callback, on success and on
        // failure alike.
        viewModel.isDataLoading.set(true);
        DataManager.requestCatalystImages(quote.getContent()).subscribe(new Action1<List<PopularImages.Image>>() {
            @Override
            public void call(List<PopularImages.Image> images) {
                viewModel.isDataLoading.set(false);
                // A null list means the call failed. The grid stays empty and the passed-in
                // picture is not shown either.
                if (images == null) {
                    UtilsUI.showErrorInSnackBar(PicturesRecommendationActivity.this, getString(R.string.network_error));
                    return;
                }
                List<String> imageUrls = new ArrayList<>();
                // The path extra is read when the results arrive, and it always goes first so that
                // the text's own picture leads the grid.
                String imagePath = getIntent().getStringExtra(IMAGE_PATH);
                if (imagePath != null) {
                    imageUrls.add(imagePath);
                }
                for (PopularImages.Image image : images) {
                    // Removes repeats while keeping the first occurrence. For example, path "a"
                    // with links "b", "a", "b" gives the list "a", "b".
                    if (!imageUrls.contains(image.getImageLink())) {
                        imageUrls.add(image.getImageLink());
                    }
                }
                // Each load sets a new adapter holding the whole list.
                binding.recyclerMenuItems.setAdapter(new PicturesAdapter(imageUrls));
            }
        });
    }

    private void sendPicture(String imageUrl) {
        // The same branch appears in TextsRecommendationActivity, so both screens share pictures
        // in the same way.
        if (AppConfiguration.isPickMode()) {
            UtilsShare.sendToFacebookMessenger(this, imageUrl, quote, PictureSource.SERVER, false);
        } else {
            Utils.shareSticker(this, imageUrl, quote);
        }
    }

    private class PicturesAdapter extends RecyclerView.Adapter<PicturesAdapter.BindingHolder> {
        private List<String> imageUrls;

        PicturesAdapter(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        @Override
        public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BindingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture_recommendation, parent, false));
        }

        @Override
        public void onBindViewHolder(BindingHolder holder, int position) {
            // The URL is captured per bind and the click listener is replaced on each bind. A
            // recycled view therefore sends the picture of its current row.
            final String imageUrl = imageUrls.get(position);
            Glide.with(holder.binding.ivImage.getContext()).load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade().into(holder.binding.ivImage);
            holder.binding.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendPicture(imageUrl);
                }
            });
        }

        @Override
        public int getItemCount() {
            return imageUrls.size();
        }

        class BindingHolder extends RecyclerView.ViewHolder {
            private ItemPictureRecommendationBinding binding;

            BindingHolder(View rowView) {
                super(rowView);
                // The row is bound once when the holder is created, and the binding is reused on
                // every later bind.
                binding = DataBindingUtil.bind(rowView);
            }
        }
    }
}
