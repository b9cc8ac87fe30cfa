package com.selmetec.youla.features.product.add_product.presentation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag callback for the photo lists: a photo is dragged to a new place in any direction and the
 * move is reported through onItemMove. Swiping is off, so onSwiped is never called by a swipe.
 */
public abstract class PhotoItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * The photo at fromPosition is now shown at toPosition.
     */
    public abstract void onItemMove(int fromPosition, int toPosition);

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(
                ItemTouchHelper.START | ItemTouchHelper.END | ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
