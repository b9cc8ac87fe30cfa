/*
 * Contract that turns a Filter, or one of its fields, into adapter rows for the fast filters, and
 * into the option lists for sort, date, range and store product-search sort choices.
 */
package com.selmetec.youla.filters.api.presentation

import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.data.model.FilterField
import com.selmetec.youla.filters.api.domain.model.SelectItem
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleItem
import com.selmetec.youla.presentation.model.AdapterItem

interface FastFiltersItemGenerator {

    /**
     * Builds its row from a single field rather than from the whole filter.
     */
    fun getBaloonItem(field: FilterField): AdapterItem

    fun getPriceItem(filter: Filter): AdapterItem

    fun getSortItem(filter: Filter): AdapterItem

    fun getDistanceItem(filter: Filter): AdapterItem

    fun getFreeDeliveryItem(filter: Filter): AdapterItem

    fun getCategoryItem(filter: Filter): AdapterItem

    fun getDateItem(filter: Filter): AdapterItem

    /**
     * This builder and getDiscountItem take no Filter, so their rows cannot depend on it.
     */
    fun getSafeDealItem(): AdapterItem

    fun getDeliveryItem(filter: Filter): AdapterItem

    fun getDiscountItem(): AdapterItem

    fun getStoreModeItem(filter: Filter): AdapterItem

    fun getStoreBlockProductsSearchSortItem(filter: Filter): AdapterItem

    fun provideSortItems(filter: Filter): List<SelectItem>

    fun provideDateSelectItems(filter: Filter): List<SelectItem>

    /**
     * Range choices come back as bubble items, while the other option lists return SelectItem.
     */
    fun provideRangeItems(filter: Filter): List<SelectableBubbleItem>

    fun provideStoreBlockProductsSearchSortItems(filter: Filter): List<SelectItem>
}
