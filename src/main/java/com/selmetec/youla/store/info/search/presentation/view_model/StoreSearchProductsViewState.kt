/*
 * Immutable state for the store product search results screen. Each nullable field reaches its
 * matching callback only when it is set, so the view acts on just the parts a given state carries.
 */
package com.selmetec.youla.store.info.search.presentation.view_model

import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.presentation.adapters.dummy.EmptyDummyItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.TitleSearchAppBarType
import com.selmetec.youla.presentation.model.ViewState

data class StoreSearchProductsViewState(
    val query: String? = null,
    val mode: TitleSearchAppBarType = TitleSearchAppBarType.FilledSearchInput,
    val isProgress: Boolean = false,
    val items: List<AdapterItem>? = null,
    val empty: EmptyDummyItem? = null,
    val filter: Filter? = null
) : ViewState {

    inline fun doIfEmpty(block: (EmptyDummyItem) -> Unit) = empty?.let(block)
    inline fun doIfProducts(block: (List<AdapterItem>) -> Unit) = items?.let(block)
    /**
     * The query is paired with the app bar mode, which defaults to FilledSearchInput; a null query
     * skips the block even when a mode was given.
     */
    inline fun doOnQuery(block: (String, TitleSearchAppBarType) -> Unit) = query?.let { block.invoke(it, mode) }
    inline fun doIfFilterChange(block: (Filter) -> Unit) = filter?.run(block)
}
