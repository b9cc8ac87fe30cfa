/*
 * Scrolls the photo list once to the first empty slot when that slot is at index 4 or later. Any
 * scroll state change turns off further automatic scrolling.
 */
package com.selmetec.youla.features.product.add_product.presentation

import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.features.product.add_product.presentation.adapter.AddProductPhotoAdapter

class AddPhotoRecyclerViewScrollListener(private val recyclerView: RecyclerView) :
        RecyclerView.OnScrollListener() {
    /**
     * The cast runs at construction, so the adapter must already be set and be an
     * AddProductPhotoAdapter, or this throws.
     */
    private val photoAdapter: AddProductPhotoAdapter =
            recyclerView.adapter as AddProductPhotoAdapter

    private var autoScrollDone = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Any state change, including one caused by the smooth scroll, counts as done.
        autoScrollDone = true
    }

    fun scrollPhotosIfNeeded() {
        val firstEmptyPhotoPosition: Int = photoAdapter.getFirstEmptyPhotoPosition()
        // For example, first empty slot at 2 does nothing; at 5 it scrolls once.
        if (!autoScrollDone && firstEmptyPhotoPosition >= 4) {
            autoScrollDone = true
            recyclerView.smoothScrollToPosition(firstEmptyPhotoPosition)
        }
    }

}
