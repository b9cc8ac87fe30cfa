/*
 * Turns one suggested price into a selectable bubble item and keeps the raw Long as data so the
 * view model can read the price back.
 */
package com.selmetec.youla.pricereduction

import com.selmetec.youla.R
import com.selmetec.youla.adapters.SelectableBubbleItem
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.ResourceProvider

import javax.inject.Inject

class SuggestionPriceMapper @Inject constructor(
        private val resourceProvider: ResourceProvider,
        private val costFormatter: CostFormatter

) {
    fun map(
            item: Long,
            isSameWithOriginal: Boolean,
            selected: Boolean
    ): SelectableBubbleItem {
        // The original price is shown with a fixed label instead of a number, so a suggestion
        // equal to origPrice reads as that string rather than a formatted amount.
        val costFormatted = if (isSameWithOriginal)
            resourceProvider.getString(R.string.reduce_price_not_reduce)
        else
            costFormatter.priceFormatter.format(item, false, true)

        return SelectableBubbleItem(
                text = costFormatted,
                selected = selected,
                data = item
        )
    }
}
