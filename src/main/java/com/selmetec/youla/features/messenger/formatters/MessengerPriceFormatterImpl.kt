/*
 * Adapts the shared CostFormatter to the messenger's price-formatting interface by forwarding
 * every call to its price formatter.
 */
package com.selmetec.youla.features.messenger.formatters

import androidx.compose.runtime.internal.StabilityInferred
import com.selmetec.youla.messenger.formatters.MessengerPriceFormatter
import com.selmetec.youla.utils.CostFormatter

@StabilityInferred(parameters = 0)
class MessengerPriceFormatterImpl(val costFormatter: CostFormatter) : MessengerPriceFormatter {

    /**
     * The zero-cost fallback text is passed through unchanged to the price formatter.
     */
    override fun format(price: Long, zeroCostText: String): String {
        return costFormatter.priceFormatter.format(price, zeroCostText)
    }
}
