/*
 * Asks for the next page once the last visible item comes within threshold items of the list's
 * end. It remembers the item count at the time of each request. Further scrolling does not fire
 * again until the adapter's count changes, and reset clears that memory.
 */
package com.selmetec.youla.views

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Отлавливает конец скрола в recyclerView
 */
class RvPaginationScrollListener(private val threshold: Int) : RecyclerView.OnScrollListener() {

    var onLoadMoreListener: (() -> Unit)? = null

    private var lastLoadedItemCount: Int? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Requires a LinearLayoutManager or a subclass; any other layout manager fails this cast.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        val itemCount = layoutManager.itemCount
        // Despite its name, this holds the last visible position. With 20 items and threshold 5,
        // positions 15 and up pass the check below.
        val firstVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

        if (firstVisibleItemPosition == RecyclerView.NO_POSITION) return

        // not last visible item
        if (firstVisibleItemPosition < layoutManager.itemCount - threshold) return
        // dy >= 0 skips upward scrolls, while a layout pass that reports dy 0 can still trigger a
        // load.
        if ((lastLoadedItemCount == null || lastLoadedItemCount != itemCount) &&
            dy >= 0
        ) {
            // prevent repeat call
            lastLoadedItemCount = itemCount
            onLoadMoreListener?.invoke()
        }
    }

    /**
     * Clears the remembered count, so the same item count can trigger a load again.
     */
    fun reset() {
        lastLoadedItemCount = null
    }
}
