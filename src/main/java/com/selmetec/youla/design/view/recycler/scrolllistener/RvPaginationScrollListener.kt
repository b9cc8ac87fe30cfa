/*
 * Calls onLoadMoreListener when the last visible row comes within threshold rows of the end and
 * the list is not scrolling up. It fires at most once for each distinct total item count, until
 * reset clears the stored count.
 */
package com.selmetec.youla.design.view.recycler.scrolllistener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RvPaginationScrollListener(private val threshold: Int) : RecyclerView.OnScrollListener() {

    private var lastLoadedItemCount: Int? = null

    /**
     * Renaming the property setter avoids a JVM signature clash with the setOnLoadMoreListener
     * function below.
     */
    @set:JvmName("setOnLoadMoreListenerValue")
    var onLoadMoreListener: (() -> Unit)? = null

    fun setOnLoadMoreListener(listener: () -> Unit) {
        onLoadMoreListener = listener
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        if (lastVisibleItem != RecyclerView.NO_POSITION &&
            lastVisibleItem >= layoutManager.itemCount - threshold
        ) {
            // Example: with threshold 5 and 20 items, last visible row 15 fires and records 20.
            // Later scrolls stay silent until the count changes. A dy of 0 also passes.
            if ((lastLoadedItemCount == null || lastLoadedItemCount != totalItemCount)
                && dy >= 0) {
                lastLoadedItemCount = totalItemCount
                onLoadMoreListener?.invoke()
            }
        }
    }

    fun reset() {
        lastLoadedItemCount = null
    }
}
