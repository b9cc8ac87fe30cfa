/*
 * Builds the fast-filter bar for the main category search, in a fixed order. The order is free
 * delivery, category, distance, price, one balloon per filter field, sort, then date, delivery,
 * safe deal, discount and store mode. Each item is created by FastFiltersItemGeneratorImpl. Cached
 * A/B test flags and the payment-option flag decide whether free delivery and store mode are
 * shown. The sort, range and date option lists are passed straight to the generator.
 */
package com.selmetec.youla.impl.internal.domain.mapper

import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.domain.model.SelectItem
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleItem
import com.selmetec.youla.presentation.model.AdapterItem
import javax.inject.Inject

class FilterItemsMapperImpl @Inject constructor(
        private val filtersItemGenerator: FastFiltersItemGeneratorImpl,
        private val abTestConfigProvider: AbConfigProvider
) : FilterItemsMapper{

    override fun getFastFilterItems(filter: Filter, isPaymentOptionAvailable: Boolean): List<AdapterItem> {
        // The cached config is read on every call, so a flag change shows up the next time the bar
        // is built.
        val abTestConfig = abTestConfigProvider.provideAbTestConfigCached()
        val abTests = abTestConfig.tests

        val fastFilters = arrayListOf<AdapterItem>()

        //add free delivery
        if(abTests.filterFreeDeliveryEnabled && isPaymentOptionAvailable){
            fastFilters.add(filtersItemGenerator.getFreeDeliveryItem(filter))
        }


        //add category
        fastFilters.add(filtersItemGenerator.getCategoryItem(filter))
        //then distance
        fastFilters.add(filtersItemGenerator.getDistanceItem(filter))
        //then price
        fastFilters.add(filtersItemGenerator.getPriceItem(filter))
        //then fast fields
        filter.filterFields?.let {
            // If filterFields is null, no balloons are added and sort follows price directly.
            it.forEach { field ->
                fastFilters.add(filtersItemGenerator.getBaloonItem(field))
            }
        }
        //then sort
        fastFilters.add(filtersItemGenerator.getSortItem(filter))
        //if we have date
        if(filter.date != 0L){
            //add date
            fastFilters.add(filtersItemGenerator.getDateItem(filter))
        }
        //if delivery available
        if(isPaymentOptionAvailable){
            //add delivery
            fastFilters.add(filtersItemGenerator.getDeliveryItem(filter))
        }
        //if safedeal
        if(filter.isOnlySafePayment){
            //add safe deal item
            fastFilters.add(filtersItemGenerator.getSafeDealItem())
        }
        //if discount
        if(filter.isOnlyDiscount){
            //add discont
            fastFilters.add(filtersItemGenerator.getDiscountItem())
        }

        // Store mode is appended last and, like free delivery, needs both its A/B flag and an
        // available payment option.
        if(abTests.searchFilterStoreEnabled && isPaymentOptionAvailable) {
            //add store mode
            fastFilters.add(filtersItemGenerator.getStoreModeItem(filter))
        }

        return fastFilters
    }

    /**
     * Sort, range and date options do not depend on A/B flags.
     */
    override fun provideSortItems(filter: Filter): List<SelectItem> {
        return filtersItemGenerator.provideSortItems(filter)
    }

    override fun provideRangeItems(filter: Filter): List<SelectableBubbleItem> {
        return filtersItemGenerator.provideRangeItems(filter)
    }

    override fun provideDateSelectItems(filter: Filter): List<SelectItem> {
        return filtersItemGenerator.provideDateSelectItems(filter)
    }
}
