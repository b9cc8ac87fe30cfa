/*
 * Triggers next-page loads on a PaginationViewModel while the user scrolls down a linear list,
 * using its own scroll check in place of the base listener's. It remembers the item count at the
 * last load, so the same list size never triggers a second load, and clear() forgets it.
 */
package com.selmetec.youla.presentation.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.design.view.recycler.scrolllistener.PaginationScrollListener
import com.selmetec.youla.presentation.interfaces.PaginationViewModel

@Deprecated(
    message = "Не должно быть связи с viewModel",
    replaceWith = ReplaceWith("RvPaginationScrollListener"),
)
class LegacyPaginationScrollListener(
    private val viewModel: PaginationViewModel,
    lm: LinearLayoutManager,
    sizeThreshold: Int
) : PaginationScrollListener(lm, viewModel.pageSize, sizeThreshold) {

    private var lastLoadedItemCount: Int? = null

    fun clear() {
        lastLoadedItemCount = null
    }

    override fun onLoadMore() {
        viewModel.loadNext()
        lastLoadedItemCount = layoutManager.itemCount
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val childCount = recyclerView.childCount
        val totalCount = layoutManager.itemCount
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        if (totalCount > 0 && firstVisibleItem > 0) {
            val remain = totalCount - childCount
            // Example: 40 items, 10 children, first visible item 25 and threshold 5 give 30 <= 30,
            // so a downward scroll loads once.
            if ((remain <= firstVisibleItem + threshold) && (lastLoadedItemCount == null || lastLoadedItemCount != totalCount)) {
                if (dy > 0) {
                    onLoadMore()
                }
            }
        }
    }
}
