/*
 * Runs an image-guessing grid where the images arrive in popularity order, a shuffled copy is
 * shown, and the first tap reveals the answer. The tap switches the shown list back to popularity
 * order, shows rank badges, marks the first image as right and the tapped one as the pick, reports
 * the pick through PickHelper and closes the activity five seconds later. isResultMode, items,
 * correctImageIndex and selectedImageUrl are shared by onBindViewHolder and the click listener, so
 * every rebind after the tap draws the result state.
 */
package com.test.quotegenerator.adapters.images;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.pick.PickHelper;
import com.test.quotegenerator.activities.pick.PickImageActivity;
import com.test.quotegenerator.model.PopularImages;
import com.test.quotegenerator.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GuessImageAdapter extends RecyclerView.Adapter<GuessImageAdapter.BindingHolder> {
    /**
     * Keeps the incoming order; after a tap it replaces the shuffled list, so position 0 becomes
     * the first image as given.
     */
    private List<PopularImages.Image> popularOrderImages = new ArrayList<>();

    public static class BindingHolder extends RecyclerView.ViewHolder {
        private com.test.quotegenerator.databinding.ItemGuessImageBinding binding;

        public BindingHolder(View row) {
            super(row);
            binding = DataBindingUtil.bind(row);
        }

        public com.test.quotegenerator.databinding.ItemGuessImageBinding getBinding() {
            return binding;
        }
    }

    private boolean isResultMode;
    private Handler handler = new Handler();

    private List<PopularImages.Image> items = new ArrayList<>();
    private String selectedImageUrl = "";
    /**
     * -1 matches no position, so no row carries the right-answer mark before the tap; the tap sets
     * it to 0.
     */
    private int correctImageIndex = -1;

    private PickImageActivity activity;

    /**
     * Both lists get the same image objects, but only items is shuffled, so the grid starts in
     * random order while popularOrderImages keeps the given one.
     */
    public GuessImageAdapter(PickImageActivity activity, List<PopularImages.Image> items) {
        for (PopularImages.Image item : items) {
            this.items.add(item);
            popularOrderImages.add(item);
        }
        Collections.shuffle(this.items);
        this.activity = activity;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_guess_image, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        final com.test.quotegenerator.databinding.ItemGuessImageBinding binding = holder.getBinding();
        final PopularImages.Image image = items.get(position);
        Logger.e(image.getImageLink());
        Glide.with(binding.ivImage.getContext()).load(image.getImageLink()).crossFade().into(binding.ivImage);
        binding.tvRating.setText(
                String.valueOf(position + 1));
        binding.ratingContainer.setVisibility(isResultMode ? View.VISIBLE : View.GONE);
        // The indicator shows on the right answer and on the tapped image, and the next two calls
        // choose the win or lose art. After the swap, a tap on what becomes position 0 shows only
        // the win mark, while a tap elsewhere shows both marks.
        binding.ivSelectedIndicator.setVisibility(position == correctImageIndex
                || selectedImageUrl.equals(image.getImageLink()) ? View.VISIBLE : View.GONE);
        binding.ivSelectedIndicatorBg.setVisibility(position == correctImageIndex
                || selectedImageUrl.equals(image.getImageLink()) ? View.VISIBLE : View.GONE);
        binding.ivSelectedIndicator.setImageResource(position == correctImageIndex
                ? R.drawable.ic_win_circle : R.drawable.ic_lose_circle);
        binding.ivSelectedIndicatorBg.setBackgroundResource(position == correctImageIndex
                ? R.drawable.bg_selected_right : R.drawable.bg_selected_wrong);
        binding.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tap counts, because isResultMode then stays true and later taps
                // do nothing.
                if (!isResultMode) {
                    activity.showOkButton();
                    correctImageIndex = 0;
                    selectedImageUrl = image.getImageLink();
                    isResultMode = true;
                    items = popularOrderImages;
                    // Redraws every row from the popularity list so that ranks and marks appear
                    // together.
                    notifyDataSetChanged();
                    PickHelper.with(activity).onImagePicked(selectedImageUrl);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.finish();
                        }
                    }, 5000);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}
