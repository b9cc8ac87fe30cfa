/*
 * Immutable screen state for product search: each nullable field acts as an optional update, and
 * the doIf helpers run the caller's block only when their field is set, skipping it otherwise.
 */
package com.selmetec.youla.store.edit.product_search.presentation.view_model

import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.ViewState

data class StoreEditProductSearchViewState(
        val appBarMode: AppBarMode? = null,
        val hint: String = "",
        val title: String = "",
        val isLoading: Boolean = false,
        val items: List<AdapterItem>? = null,
        val empty: EmptyDummyItem? = null,
        val actionBtnText: String = "",
        val isSelectionMode: Boolean = false,
        val filter: Filter? = null
) : ViewState {
    /**
     * Runs only when appBarMode is set; hint and title are passed as they are, so they may still
     * hold their empty defaults.
     */
    fun doIfAppBar(block: (mode: AppBarMode, hint: String, title: String) -> Unit) {
        this.appBarMode?.let { block(it, hint, title) }
    }

    fun doIfData(block: (items: List<AdapterItem>) -> Unit): Unit? =
        this.items?.let { block(it) }

    fun doIfDummy(block: () -> Unit): Unit? =
        this.empty?.let { block() }

    fun doIfFilterChange(block: (Filter) -> Unit): Unit? =
        this.filter?.let { block(it) }
}
