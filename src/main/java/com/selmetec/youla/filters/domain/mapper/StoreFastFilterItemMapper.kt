/*
 * Builds quick-filter chips for a store context with the same generator. The order matches the
 * general mapper, but no free-delivery or delivery chip is ever added. So isPaymentOptionAvailable
 * is ignored and no A/B config is read.
 */
package com.selmetec.youla.filters.domain.mapper

import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.models.AdapterItem

import javax.inject.Inject

class StoreFastFilterItemMapper @Inject constructor(
	private val filterGenerator: FastFiltersItemGenerator
) : FilterItemsMapper {

	override fun getFastFilterItems(filter: Filter, isPaymentOptionAvailable: Boolean): MutableList<AdapterItem> {
		val list = mutableListOf<AdapterItem>()

		list.add(filterGenerator.getCategoryItem(filter))
		list.add(filterGenerator.getDistanceItem(filter))
		list.add(filterGenerator.getPriceItem(filter))
		// Adds one balloon chip per filter field, and nothing when filterFields is null.
		filter.filterFields?.forEach { field ->
			list.add(filterGenerator.getBaloonItem(field))
		}
		list.add(filterGenerator.getSortItem(filter))
		// A zero date means no date filter, so the date chip is skipped.
		if (filter.date != 0L)
			list.add(filterGenerator.getDateItem(filter))
		if (filter.isOnlySafePayment)
			list.add(filterGenerator.getSafeDealItem(filter))
		if (filter.isOnlyDiscount)
			list.add(filterGenerator.getDiscountItem(filter))

		return list
	}

	override fun provideRangeItems(filter: Filter) = filterGenerator.provideRangeItems(filter)

	override fun provideSortItems(filter: Filter) = filterGenerator.provideSortItems(filter)

	override fun provideDateSelectItems(filter: Filter) = filterGenerator.provideDateSelectItems(filter)
}
