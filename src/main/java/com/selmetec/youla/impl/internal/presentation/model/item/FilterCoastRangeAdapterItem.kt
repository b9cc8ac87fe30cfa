/*
 * Holds a minimum and maximum value as unparsed strings; any two such items count as the same
 * item, and contents match only when both strings are equal.
 */
package com.selmetec.youla.impl.internal.presentation.model.item

import com.selmetec.youla.presentation.model.AdapterItem

data class FilterCoastRangeAdapterItem(
    val minCoast: String,
    val maxCoast: String
) : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is FilterCoastRangeAdapterItem

    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is FilterCoastRangeAdapterItem && this == item

    override fun shouldCompareContents(): Boolean = true
}
