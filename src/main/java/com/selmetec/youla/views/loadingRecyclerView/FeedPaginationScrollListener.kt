/*
 * Asks the view model for the next page when a downward scroll brings the list near its end. It
 * records the item count at each request and won't fire again until that count changes.
 */
package com.selmetec.youla.views.loadingRecyclerView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.pagination.PaginationViewModel
import com.selmetec.youla.design.view.recycler.scrolllistener.PaginationScrollListener

class FeedPaginationScrollListener(
    private val viewModel: PaginationViewModel,
    lm: LinearLayoutManager,
    sizeThreshold: Int
) : PaginationScrollListener(lm, viewModel.pageSize, sizeThreshold) {

    private var lastTotalItemNumberOnLoad: Int? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val totalItemsCount = layoutManager.itemCount
        val lastVisibleItem = layoutManager.findFirstVisibleItemPosition()
        // The check uses the first visible position. For example, 50 items, 10 children, first
        // visible 35 and threshold 5 gives 40 <= 40, so it passes. A first visible position of 0
        // never passes.
        if (totalItemsCount > 0 && lastVisibleItem > 0 &&
            totalItemsCount - recyclerView.childCount <= lastVisibleItem + threshold
        ) {
            // An unchanged count means the requested page hasn't arrived, so no new request is
            // sent.
            lastTotalItemNumberOnLoad?.let {
                if (it == totalItemsCount) {
                    return
                }
            }
            if (dy > 0) {
                onLoadMore()
            }
        }
    }

    /**
     * Without this reset, a list that comes back to the recorded count could never load again.
     */
    fun clear() {
        lastTotalItemNumberOnLoad = null
    }

    override fun onLoadMore() {
        viewModel.loadNext()
        // The count is recorded after loadNext.
        lastTotalItemNumberOnLoad = layoutManager.itemCount
    }
}
