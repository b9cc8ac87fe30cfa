/*
 * Turns long-press drags in the photo grid into ItemTouchListener calls: one onItemMove per step,
 * and a single onItemDropped when the gesture ends at a new position. Swiping is disabled and the
 * add tile cannot be dragged.
 */
package ru.albenix.amru.ui.adapter.photo;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class PhotoTouchHelperCallback extends ItemTouchHelper.Callback {
    private final ItemTouchListener listener;

    private int dragFrom = -1;
    private int dragTo = -1;

    public PhotoTouchHelperCallback(ItemTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView
            , RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = viewHolder instanceof BasePhotoAdapter.AddPhotoHolder ? 0
                : ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView
            , RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Moves onto the add tile are refused, so it stays last.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        final int fromPosition = source.getAdapterPosition();
        // dragFrom keeps the gesture's first source while dragTo follows each target; -1 means no
        // drag is in progress.
        dragFrom = dragFrom == -1 ? fromPosition : dragFrom;
        dragTo = target.getAdapterPosition();
        listener.onItemMove(fromPosition, dragTo);
        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Dragging from 2 to 0 steps 2 to 1 and then 1 to 0, giving one drop from 2 to 0. A drag
        // back to its start reports nothing.
        if (dragFrom != -1 && dragTo != -1 && dragFrom != dragTo) {
            listener.onItemDropped(dragFrom, dragTo);
        }
        dragFrom = dragTo = -1;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
