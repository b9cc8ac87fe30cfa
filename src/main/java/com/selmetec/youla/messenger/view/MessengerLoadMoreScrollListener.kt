/*
 * Scroll listener that asks for more items when the list nears its end.
 */
package com.selmetec.youla.messenger.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MessengerLoadMoreScrollListener(
    private val threshold: Int,
    private val linearLayoutManager: LinearLayoutManager,
    private val callback: () -> Unit
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // E.g. 50 items, threshold 5: last visible index 45 gives 50 >= 50, so it fires, and again
        // on each further scroll.
        if (linearLayoutManager.findLastVisibleItemPosition() + threshold >= linearLayoutManager.itemCount) {
            callback.invoke()
        }
    }
}
