/*
 * Builds the display string for a messenger price by loading the localized agreement, free and
 * short-rouble labels and passing them, with the price and category, to the cost formatter
 * builder.
 */
package com.selmetec.youla.messenger.formatters

import com.selmetec.youla.R
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.TypeFormatter

class MessengerPriceFormatterImpl(
        private val resourceProvider: ResourceProvider
) : MessengerPriceFormatter {

    override fun format(price: Long, category: String): String {
        // The labels are looked up anew on every call rather than cached.
        val agreement = resourceProvider.getString(R.string.agreement)
        val free = resourceProvider.getString(R.string.free)
        val roubleShort = resourceProvider.getString(R.string.roubles_short)
        return TypeFormatter.CostFormatter.Builder(price)
                .withAgreement(agreement)
                .withCategory(category)
                .withFree(free)
                .withRoubleShort(roubleShort)
                .build()
    }
}
