/*
 * Holds the two salary bounds as text for one range row.
 */
package com.selmetec.youla.impl.internal.presentation.model.item

import com.selmetec.youla.presentation.model.AdapterItem

data class FilterSalaryRangeAdapterItem(val minCoast: String, val maxCoast: String) : AdapterItem {
    /**
     * Any two instances match; content compares both bounds.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = item is FilterSalaryRangeAdapterItem
    override fun contentsTheSame(item: AdapterItem): Boolean = item is FilterSalaryRangeAdapterItem && this == item
}
