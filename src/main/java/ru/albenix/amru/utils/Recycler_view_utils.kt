/*
 * Adds a scroll listener to a RecyclerView that calls LastCellVisibleListener when the last
 * visible item is near the end. It is checked on every scroll event, so the callback can fire
 * repeatedly while the list stays at a trigger position.
 */
package ru.albenix.amru.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

fun RecyclerView.addLastVisibleCellListener(lastCellVisibleListener: LastCellVisibleListener) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            recyclerView.layoutManager.let {
                when (it) {
                    is LinearLayoutManager -> {
                        val lastVisibleItemPosition = it.findLastVisibleItemPosition()
                        val itemCount = it.itemCount
                        if (itemCount > 1) {
                            // This fires only at two exact positions: with 20 items, when position
                            // 14 or 19 is the last visible one. Lists of one item never trigger
                            // it.
                            if (lastVisibleItemPosition == itemCount - 6 || lastVisibleItemPosition == itemCount - 1) {
                                lastCellVisibleListener.onLastCellVisible()
                            }
                        }
                    }
                    is StaggeredGridLayoutManager -> {
                        // A staggered grid reports one last position per span, so the largest is
                        // used.
                        val lastVisibleItemPosition = it.findLastVisibleItemPositions(null).maxOrNull()
                        val itemCount = it.itemCount
                        if (itemCount > 1 && (lastVisibleItemPosition == itemCount - 6 || lastVisibleItemPosition == itemCount - 1)) {
                            lastCellVisibleListener.onLastCellVisible()
                        }
                    }
                    else -> throw Exception("Unsupported type of layout manager $it for detecting last visible cell!")
                }
            }
        }
    })
}
