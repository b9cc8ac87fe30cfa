/*
 * Builds the list of reduced prices offered for an item from a list of discount percentages. Each
 * discount is applied to the original price, and the result is rounded up to a granularity chosen
 * by the price band. Prices are deduplicated in discount order, and the index of the default
 * discount's price is reported with the list.
 */
package com.selmetec.youla.features.pricereduction

import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlin.math.max

class SuggestionPriceProvider @Inject constructor() {

    /**
     * Ascending lower bounds of the price bands; each entry pairs with the rounding scale at the
     * same index below.
     */
    private val priceThresholds = listOf<Long>(0, 20_001, 100_001, 1_000_001)
    private val discountOffsets = listOf(-2, -3, -4, -5)

    private fun percentToFraction(discount: Int) = discount.toDouble() / 100

    // Negative scale used to round the reduced price up to tens, hundreds, etc. depending on the price range
    private fun findDiscountOffset(origPrice: Long): Int {
        val indexResult: Int = priceThresholds.binarySearch(origPrice)
        // A miss returns -(insertionPoint)-1, so this yields the band below. For example, 50_000
        // gives -3, then index 1 and scale -3 (thousands); 5_000 gives index 0; a negative price
        // is clamped to 0.
        val index = if (indexResult < 0) max(-indexResult - 2, 0) else indexResult
        return discountOffsets[index]
    }

    fun providerSuggestions(origPrice: Long, discountsList: List<Int>, defaultIndex: Int): SuggestionsResult {
        // An out-of-range defaultIndex falls back to the first discount, or to 0 when the list is
        // empty.
        val originalDiscount = percentToFraction(when {
            defaultIndex >= 0 && defaultIndex < discountsList.size -> discountsList[defaultIndex]
            discountsList.isEmpty() -> 0
            else -> discountsList.first()
        })

        val discountOffset = findDiscountOffset(origPrice)

        val uniqueResults = LinkedHashMap<Long, Double>()

        val originPriceAsDecimal = BigDecimal(origPrice)
        for (discount in discountsList) {
            val discountAsFraction : Double = percentToFraction(discount)
                if (discount == 0) {
                    // A zero discount always stores the original price, even replacing an existing
                    // entry.
                    uniqueResults[originPriceAsDecimal.toLong()] = discountAsFraction
                } else {
                    val remainder = 1 - discountAsFraction
                    // Discounts of 100 or more keep a 0.001 factor. Example: 10% of 50_000 gives
                    // 45000.00 after truncation and 45000 after rounding up to thousands.
                    val reducedPrice = BigDecimal(max(0.001, remainder))
                            .multiply(originPriceAsDecimal)
                            .setScale(2, BigDecimal.ROUND_DOWN)
                            .setScale(discountOffset, RoundingMode.UP)

                    // A rounded price already claimed by the default discount is not overwritten,
                    // so the default stays findable below.
                    if (reducedPrice.compareTo(BigDecimal.ZERO) != 0
                            && uniqueResults[reducedPrice.toLong()] != originalDiscount
                    ) {
                        uniqueResults[reducedPrice.toLong()] = discountAsFraction
                    }
                }
            }

        val suggestions = uniqueResults.keys.toList()
        val defaultSuggestionIndex = suggestions.indexOfFirst { uniqueResults[it] == originalDiscount }

        // With no match this falls back to the last index, which is -1 for an empty list.
        return SuggestionsResult(suggestions, if (defaultSuggestionIndex >= 0) defaultSuggestionIndex else suggestions.lastIndex)
    }

    data class SuggestionsResult(val suggestions: List<Long>, val defaultIndex: Int)
}
