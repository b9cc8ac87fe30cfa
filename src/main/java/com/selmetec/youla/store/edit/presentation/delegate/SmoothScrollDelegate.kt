package com.selmetec.youla.store.edit.presentation.delegate

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls a store edit form smoothly so that the given item (usually the first field with an
 * error) ends up at the top of the list. Does nothing without a layout manager or for a position
 * outside the list.
 */
class SmoothScrollDelegate(private val context: Context) {

    fun smoothScrollToItem(position: Int, recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        val itemCount = recyclerView.adapter?.itemCount ?: return
        if (position < 0 || position >= itemCount) return
        val scroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        scroller.targetPosition = position
        layoutManager.startSmoothScroll(scroller)
    }
}
