/*
 * Models the salary type selector row, holding the chosen SalaryType.
 */
package com.selmetec.youla.impl.internal.presentation.model.item

import com.selmetec.youla.data.model.filters.SalaryType
import com.selmetec.youla.presentation.model.AdapterItem

data class FilterSalaryTypeAdapterItem(val selectedSalaryType: SalaryType) : AdapterItem {
    override fun itemsTheSame(item: AdapterItem): Boolean = item is FilterSalaryTypeAdapterItem
    /**
     * Content differs only when the selected salary type differs.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = item is FilterSalaryTypeAdapterItem && this == item
}
