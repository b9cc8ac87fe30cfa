/*
 * Supplies the fast-filter rows and selection lists for product search in a store's edit screen.
 * All of the work is delegated to FastFiltersItemGenerator. The fast-filter rows are a category
 * item followed by a store-block sort item, in that order.
 */
package com.selmetec.youla.filters.domain.mapper

import com.selmetec.youla.adapters.SelectableBubbleItem
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.filters.domain.model.SelectItem
import com.selmetec.youla.models.AdapterItem
import javax.inject.Inject

class StoreEditProductSearchFastFilterItemMapper @Inject constructor(
    private val filterGenerator: FastFiltersItemGenerator
) : FilterItemsMapper {

    override fun getFastFilterItems(
        filter: Filter,
        isPaymentOptionAvailable: Boolean
    ): List<AdapterItem> {
        return mutableListOf<AdapterItem>().apply {
            add(filterGenerator.getCategoryItem(filter))
            add(filterGenerator.getStoreBlockProductsSearchSortItem(filter))
        }
    }

    override fun provideDateSelectItems(
        filter: Filter
    ): List<SelectItem> = filterGenerator.provideDateSelectItems(filter)

    override fun provideRangeItems(filter: Filter): List<SelectableBubbleItem> =
        filterGenerator.provideRangeItems(filter)

    /**
     * Sorting uses the generator's store-block product search list, which matches the sort item
     * built in getFastFilterItems. The date and range lists come from the generator's general
     * methods.
     */
    override fun provideSortItems(filter: Filter): List<SelectItem> =
        filterGenerator.provideStoreBlockProductsSearchSortItems(filter)

}
