/*
 * Wires swipe-to-dismiss onto one list: an ItemTouchHelper handles the swipes, a scroll listener
 * finalizes removals, and a decoration paints the gaps during animations, all sharing the same
 * adapter.
 */
package ru.albenix.amru.utils.swipetodismiss

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

fun setUpSwipeToDismiss(recyclerView: RecyclerView, adapter: RemoveAbleAdapter) {
    val callback = SwipeToRemoveTouchCallback(recyclerView.context, adapter)
    val itemTouchHelper = ItemTouchHelper(callback)
    itemTouchHelper.attachToRecyclerView(recyclerView)
    recyclerView.addOnScrollListener(CompleteDeleteScrollDetector(adapter))
    recyclerView.addItemDecoration(SwipeToRemoveDecoration(recyclerView.context))
}
