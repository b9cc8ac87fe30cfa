/*
 * Adapter observer that scrolls to the top when items are inserted, moved or removed at position
 * 0. It does this only while the list is already at the top, so a user scrolled further down keeps
 * their place. Range-changed notifications are not overridden, so content updates never scroll.
 */
package com.vk.core.extensions.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Обсервер, прокручивающий список наверх при изменениях в начале адаптера, если список уже находится вверху
 */
class ScrollToTopOnAdapterUpdateObserver @JvmOverloads constructor(
    private val recyclerView: RecyclerView,
    private val scrollToTopDelegate: ScrollToTopDelegate = ScrollToTopDelegate.Default()
) : RecyclerView.AdapterDataObserver() {

    private fun scrollToTopIfNeeded() {
        val layoutManager = recyclerView.layoutManager
        // A LinearLayoutManager, including subclasses, counts as top when the first visible
        // position is 0 or -1 for an empty list. Any other or missing manager falls back to the
        // view being unable to scroll further up.
        val isItemsPositionOnTop =
            layoutManager?.let { it as? LinearLayoutManager }?.run { findFirstVisibleItemPosition() <= 0 }
                ?: !recyclerView.canScrollVertically(-1)
        if (isItemsPositionOnTop) {
            scrollToTopDelegate.scrollToTop(recyclerView)
        }
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (positionStart == 0) {
            scrollToTopIfNeeded()
        }
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        if (fromPosition == 0 || toPosition == 0) {
            scrollToTopIfNeeded()
        }
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        // проверяем только случай, если первый элемнент пропал.
        if (positionStart == 0) {
            scrollToTopIfNeeded()
        }
    }
}
