/*
 * Lets ItemTouchHelper reorder items by horizontal drag and report each move to a callback;
 * swiping is disabled. Moves with two valid positions go to onItemDrag. Drag start and drag end
 * are passed to holders that implement DraggableViewHolder before the base class handles them.
 */
package com.selmetec.youla.design.component.image_field.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class DragItemCallback(
    private val onItemDrag: (Int, Int) -> Unit,
) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0) {
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        // A holder that is not bound, or was removed and awaits layout, has NO_POSITION; returning
        // false ends the move without calling onItemDrag.
        if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) return false
        // ItemTouchHelper does not reorder the adapter, so onItemDrag has to move the data itself.
        onItemDrag(fromPosition, toPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // do nothing
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Only the start of a drag is passed on; at release the state is idle and the holder is
        // null.
        if (viewHolder is DraggableViewHolder && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder.onSelectedChanged()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is DraggableViewHolder) {
            viewHolder.clearView()
        }
        super.clearView(recyclerView, viewHolder)
    }
}
