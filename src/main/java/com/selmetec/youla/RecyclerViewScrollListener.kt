/*
 * Auto-scrolls the photo list once to the first empty slot at position 4 or later. After that, any
 * scroll state change blocks further auto-scrolls.
 */
package com.selmetec.youla

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.adapters.AddProductPhotoAdapter

class RecyclerViewScrollListener(private val recyclerView: RecyclerView) : RecyclerView.OnScrollListener() {
    /**
     * The adapter must already be set and be an AddProductPhotoAdapter when this is built,
     * otherwise the cast throws.
     */
    private val adapter = recyclerView.adapter as AddProductPhotoAdapter
    private var isScrollBlocked = false

    fun scrollPhotosIfNeeded() {
        val firstEmptyPhotoPosition = adapter.getFirstEmptyPhotoPosition()
        if (!isScrollBlocked && firstEmptyPhotoPosition >= 4) {
            isScrollBlocked = true
            recyclerView.smoothScrollToPosition(firstEmptyPhotoPosition)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        isScrollBlocked = true
    }
}
