/*
 * Feed-view row carrying the current column mode, matched to other feed-view rows by type.
 */
package com.selmetec.youla.filters.presentation.model.item

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.filters.ColumnMode

data class FilterFeedViewAdapterItem(
    val currentColumnMode: ColumnMode,
) : AdapterItem {

    override fun shouldCompareContents(): Boolean = true

    override fun itemsTheSame(item: AdapterItem): Boolean = item is FilterFeedViewAdapterItem

    /**
     * No type check is needed here, because data-class equals already returns false for an object
     * of another class.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

}
