/*
 * Salary range filter row with min and max as text; any two count as one item, and contents match
 * when both strings are equal.
 */
package com.selmetec.youla.filters.presentation.model.item

import com.selmetec.youla.models.AdapterItem

data class FilterSalaryRangeAdapterItem(
        val minCoast: String,
        val maxCoast: String
) : AdapterItem {
    override fun contentsTheSame(item: AdapterItem) = item is FilterSalaryRangeAdapterItem && this == item

    override fun itemsTheSame(item: AdapterItem) = item is FilterSalaryRangeAdapterItem
}
