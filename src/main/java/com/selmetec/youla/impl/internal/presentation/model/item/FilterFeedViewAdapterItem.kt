/*
 * Wraps the current ColumnMode as one list entry, so a changed mode makes contents differ.
 */
package com.selmetec.youla.impl.internal.presentation.model.item

import com.selmetec.youla.data.model.filters.ColumnMode
import com.selmetec.youla.presentation.model.AdapterItem

data class FilterFeedViewAdapterItem(
    val currentColumnMode: ColumnMode
) : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is FilterFeedViewAdapterItem

    /**
     * Unlike its neighbours this skips the type check, since data-class equals already returns
     * false for any other class.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    override fun shouldCompareContents(): Boolean = true
}
