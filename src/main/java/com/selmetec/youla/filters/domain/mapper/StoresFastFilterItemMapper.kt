/*
 * Builds the fast filter chip list for the stores feed and passes the date, range and sort list
 * requests straight to FastFiltersItemGenerator. Chips come in a fixed order: category, distance,
 * price, sort, and then date.
 */
package com.selmetec.youla.filters.domain.mapper

import com.selmetec.youla.adapters.SelectableBubbleItem
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.filters.domain.model.SelectItem
import com.selmetec.youla.models.AdapterItem
import javax.inject.Inject

class StoresFastFilterItemMapper @Inject constructor(
    private val generator: FastFiltersItemGenerator
) : FilterItemsMapper {

    /**
     * isPaymentOptionAvailable is not read here, so the list is the same for either value.
     */
    override fun getFastFilterItems(
        filter: Filter,
        isPaymentOptionAvailable: Boolean
    ): MutableList<AdapterItem> {
        val list = mutableListOf<AdapterItem>()
        list.add(generator.getCategoryItem(filter))
        list.add(generator.getDistanceItem(filter))
        list.add(generator.getPriceItem(filter))
        list.add(generator.getSortItem(filter))
        // A date equal to Constant.DEFAULT_DATE adds no chip and gives four items. Any other date
        // adds a fifth item.
        if (filter.date != Constant.DEFAULT_DATE) {
            list.add(generator.getDateItem(filter))
        }

        return list
    }

    override fun provideDateSelectItems(filter: Filter): List<SelectItem> =
        generator.provideDateSelectItems(filter)

    override fun provideRangeItems(filter: Filter): List<SelectableBubbleItem> =
        generator.provideRangeItems(filter)

    override fun provideSortItems(filter: Filter): List<SelectItem> =
        generator.provideSortItems(filter)
}
