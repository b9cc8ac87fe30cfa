/*
 * Lets list items be reordered by vertical drag and reports the moves through EventsDelegate. Each
 * accepted onMove step posts ItemMove and records the first source position. When the drag ends,
 * clearView posts one StopDragAndDrop from that position to the final one and then resets it.
 */
package com.selmetec.youla.store.common.presentation.drag_and_drop

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.dpToPxF
import com.selmetec.youla.presentation.delegate.EventsDelegate

internal class StoreDragAndDropItemTouchHelperCallback(private val delegate: EventsDelegate) :
        ItemTouchHelper.Callback() {
    /**
     * Adapter position where the current drag began. It is null between drags and until the first
     * accepted move.
     */
    private var dragStartPosition: Int? = null

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Undoes the elevation raised in onSelectedChanged.
        viewHolder.itemView.translationZ = 0.0f
        val holderPosition = viewHolder.adapterPosition
        // Posts only if a move happened and the item ended elsewhere: a drag from 2 to 5 posts (2,
        // 5), while a drag from 2 to 5 and back to 2 posts nothing.
        dragStartPosition
                ?.takeIf {
                    holderPosition != RecyclerView.NO_POSITION && holderPosition != it
                }
                ?.also {
                    delegate.postEvent(DragAndDropUiEvent.StopDragAndDrop(it, viewHolder.adapterPosition))
                }
        dragStartPosition = null
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // Do nothing
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
            makeMovementFlags(
                    if (viewHolder is DragAndDropViewHolder) {
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN
                    } else {
                        0
                    },
                    0
            )

    override fun onMove(recyclerView: RecyclerView, selected: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val selectedPosition = selected.adapterPosition
        val targetPosition = target.adapterPosition
        if (selectedPosition == RecyclerView.NO_POSITION || targetPosition == RecyclerView.NO_POSITION) {
            return false
        }
        if (selected !is DragAndDropViewHolder || target !is DragAndDropViewHolder) {
            return false
        }
        delegate.postEvent(DragAndDropUiEvent.ItemMove(selectedPosition, targetPosition))
        // Only the first step records the start, so the moves 2→3 and then 3→4 keep 2 for the
        // final StopDragAndDrop.
        if (dragStartPosition == null) {
            dragStartPosition = selectedPosition
        }
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // Raises the elevation only while a holder is actively selected.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE || viewHolder == null) {
            return
        }
        // itemView comes from Java and may be null
        viewHolder.itemView?.translationZ = 8.dpToPxF
    }
}
