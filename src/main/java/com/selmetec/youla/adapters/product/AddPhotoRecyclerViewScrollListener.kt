/*
 * Smooth-scrolls the photo list to the first empty slot at most once. It does so only when that
 * slot is at index 4 or later and no scroll has happened yet.
 */
package com.selmetec.youla.adapters.product

import androidx.recyclerview.widget.RecyclerView

class AddPhotoRecyclerViewScrollListener(
		private val recyclerView: RecyclerView
) : RecyclerView.OnScrollListener() {
	/**
	 * The adapter is cast at construction, so the list must already hold an
	 * AddProductPhotoAdapter.
	 */
	private val photoAdapter: AddProductPhotoAdapter = recyclerView.adapter as AddProductPhotoAdapter
	private var scrolled = false

	override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
		scrolled = true
	}

	fun scrollPhotosIfNeeded() {
		val firstEmptyPhotoPosition = photoAdapter.firstEmptyPhotoPosition
		if (!scrolled && firstEmptyPhotoPosition >= 4) {
			scrolled = true
			recyclerView.smoothScrollToPosition(firstEmptyPhotoPosition)
		}
	}
}
