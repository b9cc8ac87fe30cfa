/*
 * Scroll listener that finalizes pending swipe removals through removeForeverIfHas on any vertical
 * scroll; horizontal-only scrolls and scroll-state changes do nothing.
 */
package ru.albenix.amru.utils.swipetodismiss

import androidx.recyclerview.widget.RecyclerView

class CompleteDeleteScrollDetector(private val adapter: RemoveAbleAdapter) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy != 0) {
            adapter.removeForeverIfHas()
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }
}
