/*
 * Immutable screen state that PushProductListActivity renders: loading and refreshing flags, an
 * optional error dummy, and the adapter items.
 */
package com.selmetec.youla.push_product_list.presentation

import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.ViewState

data class PushProductListState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: EmptyDummyItem? = null,
    val items: List<AdapterItem> = emptyList()
) : ViewState {
    fun doIfData(block: () -> Unit) {
        // Skipped when an error is set or the list is empty.
        if (error == null && items.isNotEmpty()) {
            block()
        }
    }

    fun doIfDummy(block: () -> Unit): Unit? {
        // Returns the block's result, or null without calling the block when there is no error.
        return if (error != null) block() else null
    }

    override fun toString(): String {
        return buildString {
            append("PushProductListState(")
            append("isLoading=").append(isLoading).append(", ")
            append("isRefreshing=").append(isRefreshing).append(", ")
            append("error=").append(error).append(", ")
            append("items=").append(items)
            append(")")
        }
    }
}
