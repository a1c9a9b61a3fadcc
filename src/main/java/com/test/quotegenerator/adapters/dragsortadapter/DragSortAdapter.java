/*
 * Lets the rows of a RecyclerView be reordered by dragging them with the platform drag-and-drop
 * API. The constructor attaches a touch listener that records the last touch point and a drag
 * listener to the list. A ViewHolder's startDrag turns that touch point into the shadow's anchor
 * and stores the row's id in draggingId. Each drag location event then finds the row under the
 * pointer; if its position differs from the dragged row's current one, the subclass moves the data
 * and the change is notified. draggingId is cleared when the drag ends.
 */
package com.test.quotegenerator.adapters.dragsortadapter;

import android.graphics.Point;
import android.graphics.PointF;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose rows are reordered by drag and drop. A row's holder starts the drag;
 * while it moves over another row, the adapter asks move(from, to) to reorder its data and shows
 * the new order. Ids must be stable: the dragged row is tracked by its id through
 * getPositionForId.
 */
public abstract class DragSortAdapter<VH extends DragSortAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The list whose children are hit-tested during the drag and which receives the drag events.
     */
    private final RecyclerView recyclerView;
    /**
     * In the list's coordinates; startDrag converts it to a point inside the row.
     */
    private final PointF lastTouch = new PointF();
    /**
     * NO_ID means no drag is in progress. The drag listener accepts events only while this holds a
     * real id.
     */
    private long draggingId = RecyclerView.NO_ID;

    public DragSortAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Required because the dragged row is found again by its id after each move has changed
        // positions.
        setHasStableIds(true);

        // Remembers where the list was last touched, so the shadow is held at the finger.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                lastTouch.set(e.getX(), e.getY());
                // Returning false leaves the gesture with the list; the point is only recorded.
                return false;
            }
        });

        recyclerView.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                switch (event.getAction()) {
                    case DragEvent.ACTION_DRAG_LOCATION:
                        moveDraggedItemTo(event.getX(), event.getY());
                        return true;
                    case DragEvent.ACTION_DRAG_ENDED:
                        draggingId = RecyclerView.NO_ID;
                        return true;
                    default:
                        // For other events, such as the drag start, returning false declines drags
                        // this adapter did not start, so the list gets no further events for them.
                        return draggingId != RecyclerView.NO_ID;
                }
            }
        });
    }

    /**
     * The current position of the row with this id, or RecyclerView.NO_POSITION.
     */
    public abstract int getPositionForId(long id);

    /**
     * Reorders the data so the row at fromPosition ends up at toPosition. Returns false to refuse
     * the move.
     */
    public abstract boolean move(int fromPosition, int toPosition);

    private void moveDraggedItemTo(float x, float y) {
        if (draggingId == RecyclerView.NO_ID) {
            return;
        }
        // Drag coordinates arrive in the list's own frame, which findChildViewUnder expects; a
        // point between rows or past the end finds nothing and is ignored.
        View child = recyclerView.findChildViewUnder(x, y);
        if (child == null) {
            return;
        }
        int toPosition = recyclerView.getChildAdapterPosition(child);
        // Looked up by id on every event because earlier moves shift it. For example, after id 7
        // moves from 2 to 3, the next event starts from 3.
        int fromPosition = getPositionForId(draggingId);
        if (toPosition == RecyclerView.NO_POSITION || fromPosition == RecyclerView.NO_POSITION
                || fromPosition == toPosition) {
            return;
        }
        // The list is notified only when the subclass accepted the move, so the shown order always
        // follows the data.
        if (move(fromPosition, toPosition)) {
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    private void startDrag(ViewHolder holder) {
        View itemView = holder.itemView;
        // The touch point is relative to the row and must lie inside it.
        int x = Math.max(0, Math.min(itemView.getWidth(), (int) lastTouch.x - itemView.getLeft()));
        int y = Math.max(0, Math.min(itemView.getHeight(), (int) lastTouch.y - itemView.getTop()));
        // Set before the drag starts so the drag-start event already sees a drag in progress and
        // is accepted.
        draggingId = holder.getItemId();
        // No clip data or local state is passed; the drag is identified only by draggingId.
        itemView.startDrag(null, holder.getShadowBuilder(itemView, new Point(x, y)), null, 0);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final DragSortAdapter adapter;

        public ViewHolder(DragSortAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
        }

        public void startDrag() {
            // Routes through the adapter because the touch point and the drag state live there.
            adapter.startDrag(this);
        }

        /**
         * Subclasses may override this to draw a different shadow; the default keeps the row's
         * size and the touch anchor.
         */
        public View.DragShadowBuilder getShadowBuilder(View itemView, Point touchPoint) {
            return new DragSortShadowBuilder(itemView, touchPoint);
        }
    }
}
