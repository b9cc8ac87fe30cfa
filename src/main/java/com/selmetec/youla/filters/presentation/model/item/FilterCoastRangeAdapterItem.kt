/*
 * Price-range row holding the minimum and maximum as strings. Identity is by type alone, so a new
 * range shows up as a content change of the one row, not as a new row.
 */
package com.selmetec.youla.filters.presentation.model.item

import com.selmetec.youla.models.AdapterItem

data class FilterCoastRangeAdapterItem(
    val minCoast: String,
    val maxCoast: String,
) : AdapterItem {
    override fun shouldCompareContents(): Boolean = true
    override fun itemsTheSame(item: AdapterItem): Boolean = item is FilterCoastRangeAdapterItem
    override fun contentsTheSame(item: AdapterItem): Boolean = item is FilterCoastRangeAdapterItem && this == item
}
