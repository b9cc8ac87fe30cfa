/*
 * Builds the fast-filter bar for searching inside a store. It keeps the main search order of
 * category, distance, price, field balloons and sort, followed by optional date, safe deal and
 * discount items. There are no free delivery, delivery or store mode items, and no A/B flags are
 * read. Picker options come from FastFiltersItemGeneratorImpl, as in the main search.
 */
package com.selmetec.youla.impl.internal.domain.mapper

import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.domain.model.SelectItem
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleItem
import com.selmetec.youla.presentation.model.AdapterItem
import javax.inject.Inject

class StoreFastFilterItemMapper @Inject constructor(
        private val filterGenerator: FastFiltersItemGeneratorImpl
) : FilterItemsMapper {
    /**
     * isPaymentOptionAvailable is not used, so the bar looks the same whether or not payment
     * options exist.
     */
    override fun getFastFilterItems(filter: Filter, isPaymentOptionAvailable: Boolean): List<AdapterItem> {

        val fastFilters = arrayListOf<AdapterItem>()

        //add category
        fastFilters.add(filterGenerator.getCategoryItem(filter))
        //then distance
        fastFilters.add(filterGenerator.getDistanceItem(filter))
        //then price
        fastFilters.add(filterGenerator.getPriceItem(filter))
        //then fast fields
        filter.filterFields?.let {
            // Adds one balloon per filter field in list order. Nothing is added when filterFields
            // is null.
            it.forEach { field ->
                fastFilters.add(filterGenerator.getBaloonItem(field))
            }
        }
        //then sort
        fastFilters.add(filterGenerator.getSortItem(filter))
        //if we have date
        if(filter.date != 0L){
            //add date
            fastFilters.add(filterGenerator.getDateItem(filter))
        }
        //if safedeal
        if(filter.isOnlySafePayment){
            //add safe deal item
            fastFilters.add(filterGenerator.getSafeDealItem())
        }
        //if discount
        if(filter.isOnlyDiscount){
            //add discont
            fastFilters.add(filterGenerator.getDiscountItem())
        }


        return fastFilters
    }

    /**
     * Sort, range and date options are the same as the main category search, unlike the store edit
     * mapper's sort options.
     */
    override fun provideSortItems(filter: Filter): List<SelectItem> {
        return filterGenerator.provideSortItems(filter)
    }

    override fun provideRangeItems(filter: Filter): List<SelectableBubbleItem> {
        return filterGenerator.provideRangeItems(filter)
    }

    override fun provideDateSelectItems(filter: Filter): List<SelectItem> {
        return filterGenerator.provideDateSelectItems(filter)
    }
}
