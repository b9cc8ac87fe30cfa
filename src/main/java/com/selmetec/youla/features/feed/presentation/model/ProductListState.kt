/*
 * Holds the feed product list screen state: a loading flag, the adapter items to show, or an empty
 * placeholder item.
 */
package com.selmetec.youla.features.feed.presentation.model

import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

data class ProductListState(
    val isLoading: Boolean = false,
    val items: List<AdapterItem>? = null,
    val dummy: EmptyDummyItem? = null
) : ViewState {

    /**
     * Counts as data only when items exist and no placeholder is set.
     */
    fun isData(): Boolean = dummy == null && items != null

    fun doIfData(block: () -> Unit) = items?.let { block() }

    fun doIfEmpty(block: () -> Unit) = dummy?.let { block() }
}
