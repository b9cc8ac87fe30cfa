/*
 * Builds the fast-filter bar for product search while editing a store. The bar holds only a
 * category item and a store-specific sort item. Sort options come from the store block search
 * list, while range and date options are the same as the main search.
 */
package com.selmetec.youla.impl.internal.domain.mapper

import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.domain.model.SelectItem
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleItem
import com.selmetec.youla.presentation.model.AdapterItem
import javax.inject.Inject

class StoreEditProductSearchFastFilterItemMapper @Inject constructor(
        private val filterGenerator: FastFiltersItemGeneratorImpl
) : FilterItemsMapper {
    /**
     * isPaymentOptionAvailable and the filter's other settings are ignored here. The result is
     * always these two items.
     */
    override fun getFastFilterItems(filter: Filter, isPaymentOptionAvailable: Boolean): List<AdapterItem> {

        val fastFilters = arrayListOf<AdapterItem>()

        //add category
        fastFilters.add(filterGenerator.getCategoryItem(filter))
        //then sort
        fastFilters.add(filterGenerator.getStoreBlockProductsSearchSortItem(filter))

        return fastFilters
    }

    /**
     * Uses the store block product search sort options rather than the general ones from
     * provideSortItems.
     */
    override fun provideSortItems(filter: Filter): List<SelectItem> {
        return filterGenerator.provideStoreBlockProductsSearchSortItems(filter)
    }

    override fun provideRangeItems(filter: Filter): List<SelectableBubbleItem> {
        return filterGenerator.provideRangeItems(filter)
    }

    override fun provideDateSelectItems(filter: Filter): List<SelectItem> {
        return filterGenerator.provideDateSelectItems(filter)
    }
}
