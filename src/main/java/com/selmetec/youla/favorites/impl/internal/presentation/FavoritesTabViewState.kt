/*
 * Holds what the favorites tab shows: a list of adapter items, or a placeholder dummy when there
 * are none.
 */
package com.selmetec.youla.favorites.impl.internal.presentation

import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

data class FavoritesTabViewState(
    val products: List<AdapterItem> = emptyList(),
    val dummy: EmptyDummyItem? = null
) : ViewState {

    fun doIfData(block: (List<AdapterItem>) -> Unit) {
        if (products.isEmpty().not()) {
            block.invoke(products)
        }
    }

    /**
     * Returns null when there is no dummy; otherwise it returns the block's result.
     */
    fun doIfDummy(block: (EmptyDummyItem) -> Unit): Unit? {
        return dummy?.let(block)
    }
}
