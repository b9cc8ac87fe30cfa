/*
 * Holds an immutable snapshot of the store showcase screen. Each doIf helper calls its block only
 * when its nullable field is set, and passes along related non-null fields.
 */
package com.selmetec.youla.store.presentation.view_model

import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.presentation.models.StoreHeaderItem

/**
 * marginTop holds a dimension resource id, not a pixel size, and defaults to R.dimen.empty_margin.
 */
data class StoreShowCaseViewState(val title: String = "",
                                  val userId: String = "",
                                  val header: StoreHeaderItem? = null,
                                  val isProgress: Boolean = false,
                                  val items: List<AdapterItem>? = null,
                                  val empty: EmptyDummyItem? = null,
                                  val marginTop: Int = R.dimen.empty_margin,
                                  val filter: Filter? = null) {
    /**
     * title and userId are passed with the header even while they are still empty strings.
     */
    fun doIfHeader(block: (String, String, StoreHeaderItem) -> Unit) = header?.let {
        block(title, userId, it)
    }

    fun doIfEmpty(block: (EmptyDummyItem, Int) -> Unit) = empty?.let {
        block(it, marginTop)
    }

    fun doIfProducts(block: (List<AdapterItem>) -> Unit) = items?.let {
        block(it)
    }

    fun doIfFilterChange(block: (Filter) -> Unit) = filter?.let(block)

}
