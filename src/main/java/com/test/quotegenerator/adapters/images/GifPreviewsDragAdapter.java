/*
 * Shows a fixed number of GIF frame slots that can be reordered by dragging. frameBitmaps holds
 * the filled frames in display order, and positionIndexes gives each slot a stable id that
 * DragSortAdapter uses to track rows during a drag; slots past the last bitmap show a dark gray
 * placeholder. addFrame appends a frame and a row's close button removes one, and both redraw the
 * list and invalidate the activity's options menu. move reorders only filled slots, so empty slots
 * stay at the end.
 */
package com.test.quotegenerator.adapters.images;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.dragsortadapter.DragSortAdapter;
import com.test.quotegenerator.adapters.dragsortadapter.NoForegroundShadowBuilder;
import com.test.quotegenerator.databinding.ItemFramePreviewBinding;

import java.util.ArrayList;
import java.util.List;

public class GifPreviewsDragAdapter extends DragSortAdapter<GifPreviewsDragAdapter.BindingHolder> {

    /**
     * addFrame caps the frame count at this value even when the constructor that takes frameCount
     * built a different number of slots.
     */
    private static final int FRAMES_COUNT = 6;

    private List<Bitmap> frameBitmaps = new ArrayList<>();
    /**
     * Slot ids start as 0 to n-1 and are only permuted by move; removeFrame leaves this list
     * alone, so the row count never changes.
     */
    private List<Integer> positionIndexes = new ArrayList<>();
    private boolean showDeleteIcon = true;
    private AppCompatActivity activity;

    public GifPreviewsDragAdapter(RecyclerView recyclerView, AppCompatActivity activity) {
        super(recyclerView);
        this.activity = activity;
        for (int i = 0; i < FRAMES_COUNT; i++) {
            positionIndexes.add(i);
        }
    }

    public GifPreviewsDragAdapter(RecyclerView recyclerView, AppCompatActivity activity, int frameCount) {
        super(recyclerView);
        this.activity = activity;
        for (int i = 0; i < frameCount; i++) {
            positionIndexes.add(i);
        }
    }

    public void disableDeleteIcon() {
        showDeleteIcon = false;
    }

    public List<Bitmap> getFrameBitmaps() {
        return frameBitmaps;
    }

    @Override
    public int getPositionForId(long id) {
        // The Integer is unboxed and widened to long, so ids are compared by value; NO_POSITION is
        // returned when no slot has the id.
        for (int i = 0; i < positionIndexes.size(); i++) {
            if (positionIndexes.get(i) == id) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    @Override
    public boolean move(int fromPosition, int toPosition) {
        // Both positions must hold bitmaps; with three frames, move(1, 4) returns false because
        // slot 4 is empty.
        if (frameBitmaps.size() <= fromPosition || frameBitmaps.size() <= toPosition) return false;
        // Removing and then inserting at toPosition puts the frame exactly there: [A, B, C] with
        // move(0, 2) becomes [B, C, A], and the ids are moved the same way so they stay in step
        // with the frames.
        frameBitmaps.add(toPosition, frameBitmaps.remove(fromPosition));
        positionIndexes.add(toPosition, positionIndexes.remove(fromPosition));
        return true;
    }

    @Override
    public long getItemId(int position) {
        return positionIndexes.get(position);
    }

    @Override
    public int getItemCount() {
        return positionIndexes.size();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new BindingHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_frame_preview, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final BindingHolder holder, final int position) {
        ItemFramePreviewBinding binding = holder.getBinding();
        // A filled slot shows its frame and the close button; an empty slot shows dark gray and
        // hides the button with INVISIBLE, which still keeps its space.
        if (frameBitmaps.size() > position) {
            binding.ivImage.setImageBitmap(frameBitmaps.get(position));
            binding.btnClose.setVisibility(View.VISIBLE);
        } else {
            binding.ivImage.setImageDrawable(new ColorDrawable(ContextCompat.getColor(binding.container.getContext(), R.color.dark_gray)));
            binding.btnClose.setVisibility(View.INVISIBLE);
        }
        // When deletion is disabled, GONE overrides both branches above.
        if (!showDeleteIcon) {
            binding.btnClose.setVisibility(View.GONE);
        }

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A drag moves the row without binding it again, so the position is read now.
                removeFrame(holder.getAdapterPosition());
            }
        });
    }

    public void addFrame(Bitmap bitmap, String imageName) {
        // When all slots are full, the new frame is dropped silently.
        if (frameBitmaps.size() >= FRAMES_COUNT) {
            return;
        }
        frameBitmaps.add(bitmap);
        notifyDataSetChanged();
        activity.invalidateOptionsMenu();
    }

    private void removeFrame(int position) {
        // Removing a frame shifts the later frames up by one, and the last filled slot becomes an
        // empty placeholder.
        frameBitmaps.remove(position);
        notifyDataSetChanged();
        activity.invalidateOptionsMenu();
    }

    public static class BindingHolder extends DragSortAdapter.ViewHolder {
        private ItemFramePreviewBinding binding;

        public BindingHolder(DragSortAdapter adapter, View itemView) {
            super(adapter, itemView);
            binding = DataBindingUtil.bind(itemView);

            // A long press on the frame starts the drag, and returning true consumes the press so
            // it does not also count as a click.
            binding.container.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    startDrag();
                    return true;
                }
            });
        }

        public ItemFramePreviewBinding getBinding() {
            return binding;
        }

        @Override
        public View.DragShadowBuilder getShadowBuilder(View view, Point point) {
            return new NoForegroundShadowBuilder(view, point);
        }
    }
}
