/*
 * Filter row for the chosen SalaryType; every such row is the same item, and contents change only
 * when the selected type differs.
 */
package com.selmetec.youla.filters.presentation.model.item

import com.selmetec.youla.filter.SalaryType
import com.selmetec.youla.models.AdapterItem

data class FilterSalaryTypeAdapterItem(
        val selectedSalaryType: SalaryType
) : AdapterItem {
    override fun contentsTheSame(item: AdapterItem) = item is FilterSalaryTypeAdapterItem && this == item

    override fun itemsTheSame(item: AdapterItem) = item is FilterSalaryTypeAdapterItem
}
