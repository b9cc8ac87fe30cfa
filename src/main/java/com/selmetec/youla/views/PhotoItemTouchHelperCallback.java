/*
 * Abstract drag callback for a RecyclerView that lets items be dragged sideways while swipe
 * gestures stay off. Subclasses supply the move and swipe handling.
 */
package com.selmetec.youla.views;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PhotoItemTouchHelperCallback extends ItemTouchHelper.Callback {


    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The first argument holds the drag directions and the second the swipe directions. The
        // vertical swipe flags never start a swipe from touch, because isItemViewSwipeEnabled
        // returns false.
        return makeMovementFlags(ItemTouchHelper.START | ItemTouchHelper.END,
                ItemTouchHelper.UP | ItemTouchHelper.DOWN);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

}
