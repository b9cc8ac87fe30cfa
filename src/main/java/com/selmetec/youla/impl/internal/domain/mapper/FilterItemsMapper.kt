/*
 * Declares the contract that turns a Filter into fast-filter adapter items and picker options.
 * FilterItemsMapperFactory returns FilterItemsMapperImpl, StoreFastFilterItemMapper or
 * StoreEditProductSearchFastFilterItemMapper, depending on the filter source.
 */
package com.selmetec.youla.impl.internal.domain.mapper

import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.domain.model.SelectItem
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleItem
import com.selmetec.youla.presentation.model.AdapterItem

interface FilterItemsMapper {
    fun getFastFilterItems(filter: Filter, isPaymentOptionAvailable: Boolean): List<AdapterItem>
    fun provideSortItems(filter: Filter): List<SelectItem>
    fun provideRangeItems(filter: Filter): List<SelectableBubbleItem>
    fun provideDateSelectItems(filter: Filter): List<SelectItem>
}
