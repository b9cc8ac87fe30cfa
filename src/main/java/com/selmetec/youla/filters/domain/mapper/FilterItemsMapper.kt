/*
 * Contract for turning a Filter into fast filter row items, where payment availability is an extra
 * input, and into the date, sort and radius picker choices.
 */
package com.selmetec.youla.filters.domain.mapper

import com.selmetec.youla.adapters.SelectableBubbleItem
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.filters.domain.model.SelectItem
import com.selmetec.youla.models.AdapterItem

interface FilterItemsMapper {
    fun getFastFilterItems(filter: Filter, isPaymentOptionAvailable: Boolean): List<AdapterItem>

    fun provideDateSelectItems(filter: Filter): List<SelectItem>

    fun provideSortItems(filter: Filter): List<SelectItem>

    fun provideRangeItems(filter: Filter): List<SelectableBubbleItem>
}
