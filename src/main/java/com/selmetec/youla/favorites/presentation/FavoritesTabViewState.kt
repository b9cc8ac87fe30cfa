/*
 * Screen state for the favorites tab: product rows plus an optional empty-state item, each read
 * through a conditional helper.
 */
package com.selmetec.youla.favorites.presentation

import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.ViewState

data class FavoritesTabViewState(
	val products: List<AdapterItem> = emptyList(),
	val dummy: EmptyDummyItem? = null
) : ViewState{
	/**
	 * Runs nothing for an empty list.
	 */
	inline fun doIfData(block: (List<AdapterItem>) -> Unit) {
		if (products.isNotEmpty()) {
			block(products)
		}
	}

	inline fun doIfDummy(block: (emptyDummy: EmptyDummyItem) -> Unit): Unit? {
		return dummy?.let(block)
	}
}
