/*
 * Holds one snapshot of the search screen, in which each nullable field marks a part the view
 * should update. The doOn/doIf helpers run a block only for the parts that are set. equals,
 * hashCode and toString cover all five fields, as a data class would.
 */
package com.selmetec.youla.store.presentation.view_model

import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.models.AdapterItem

class StoreSearchProductsViewState(
    private val query: String? = null,
    private val isProgress: Boolean = false,
    private val items: List<AdapterItem>? = null,
    private val empty: EmptyDummyItem? = null,
    private val filter: Filter? = null
) {

    /**
     * Each helper returns null without calling block when its field is null; for example, a state
     * from showList triggers only doIfProducts.
     */
    fun doOnQuery(block: (String) -> Unit) = query?.let { block(it) }
    fun doIfEmpty(block: (EmptyDummyItem) -> Unit) = empty?.let { block(it) }
    fun doIfProducts(block: (List<AdapterItem>) -> Unit) = items?.let { block(it) }
    fun doIfFilterChange(block: (Filter) -> Unit) = filter?.let { block(it) }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreSearchProductsViewState) return false

        if (query != other.query) return false
        if (isProgress != other.isProgress) return false
        if (items != other.items) return false
        if (empty != other.empty) return false
        if (filter != other.filter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = query?.hashCode() ?: 0
        // Uses the usual 31-multiplier combination over the same fields that equals compares; null
        // fields add 0, and isProgress adds 1 or 0.
        result = 31 * result + (if (isProgress) 1 else 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (empty?.hashCode() ?: 0)
        result = 31 * result + (filter?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StoreSearchProductsViewState(query=$query, isProgress=$isProgress, items=$items, empty=$empty, filter=$filter)"
    }
}
