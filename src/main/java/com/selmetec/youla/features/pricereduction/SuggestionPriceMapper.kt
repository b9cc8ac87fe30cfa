/*
 * Turns one suggested price into a selectable bubble item for the list.
 */
package com.selmetec.youla.features.pricereduction

import com.selmetec.youla.R
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleItem
import com.selmetec.youla.utils.CostFormatter
import javax.inject.Inject

class SuggestionPriceMapper @Inject constructor(private val resourceProvider: ResourceProvider,
                                                private val costFormatter: CostFormatter) {

    /**
     * The label is a fixed "not reduce" string when the price equals the original, otherwise the
     * formatted price; the raw price is always kept as the item's value.
     */
    fun map(price: Long, isSameWithOriginal: Boolean, selected: Boolean): SelectableBubbleItem {
        return SelectableBubbleItem(if (isSameWithOriginal) resourceProvider.getString(R.string.reduce_price_not_reduce)
        else costFormatter.priceFormatter.format(price, false, true),
                selected, price)
    }

}
