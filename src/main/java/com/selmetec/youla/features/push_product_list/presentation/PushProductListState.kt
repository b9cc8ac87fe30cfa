/*
 * Immutable view state for the product list, with helpers that run a block only in the empty-item
 * case or in the data case.
 */
package com.selmetec.youla.features.push_product_list.presentation

import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

data class PushProductListState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: EmptyDummyItem? = null,
    val items: List<AdapterItem> = listOf()
) : ViewState {
    /**
     * Returns null when no error item is set.
     */
    fun doIfDummy(block: () -> Unit): Unit? =
        if (error != null) block() else null

    fun doIfData(block: () -> Unit) {
        if (error == null && items.isNotEmpty()) block()
    }
}
