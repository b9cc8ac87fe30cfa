/*
 * Builds the ordered list of quick-filter chips for a search filter. FastFiltersItemGenerator
 * creates each chip, and this mapper only decides which chips appear and in what order. The cached
 * A/B config and the payment flag decide whether the delivery chips appear, and the filter's own
 * state decides the date, safe-deal and discount chips. The range, sort and date-select lists are
 * passed straight through from the generator.
 */
package com.selmetec.youla.filters.domain.mapper

import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.network.AbConfigProvider

import javax.inject.Inject

class FilterItemsMapperImpl @Inject constructor(
    private val filtersItemGenerator: FastFiltersItemGenerator,
    private val abTestConfigProvider: AbConfigProvider
) : FilterItemsMapper {

    /**
     * Returns a new list on each call, with category, distance, price and sort chips in every
     * result.
     */
    override fun getFastFilterItems(filter: Filter, isPaymentOptionAvailable: Boolean): MutableList<AdapterItem> {
        val list = mutableListOf<AdapterItem>()

        // The free-delivery chip needs both the experiment flag and payment availability, and it
        // goes first in the list when both hold.
        if (abTestConfigProvider.provideAbTestConfigCached().tests.filterFreeDeliveryEnabled &&
            isPaymentOptionAvailable) {
            list.add(filtersItemGenerator.getFreeDeliveryItem(filter))
        }

        list.add(filtersItemGenerator.getCategoryItem(filter))
        list.add(filtersItemGenerator.getDistanceItem(filter))
        list.add(filtersItemGenerator.getPriceItem(filter))
        // Adds one balloon chip per field in filterFields order, and none when the list is null.
        filter.filterFields?.forEach { field ->
            list.add(filtersItemGenerator.getBaloonItem(field))
        }
        list.add(filtersItemGenerator.getSortItem(filter))

        // A date of 0 means no date is set, so no date chip is added.
        if (filter.date != 0L)
            list.add(filtersItemGenerator.getDateItem(filter))
        if (isPaymentOptionAvailable)
            list.add(filtersItemGenerator.getDeliveryItem(filter))
        if (filter.isOnlySafePayment)
            list.add(filtersItemGenerator.getSafeDealItem(filter))
        if (filter.isOnlyDiscount)
            list.add(filtersItemGenerator.getDiscountItem(filter))

        return list
    }

    override fun provideRangeItems(filter: Filter) = filtersItemGenerator.provideRangeItems(filter)

    override fun provideSortItems(filter: Filter) = filtersItemGenerator.provideSortItems(filter)

    override fun provideDateSelectItems(filter: Filter) = filtersItemGenerator.provideDateSelectItems(filter)
}
