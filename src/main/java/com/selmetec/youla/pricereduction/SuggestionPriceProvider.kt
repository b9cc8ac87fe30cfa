package com.selmetec.youla.pricereduction

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Collections
import javax.inject.Inject

/**
 * Рассчитывает предлагаемые цены со скидкой для продавца.
 * Алгоритм состоит из трех основных шагов:
 *    1. Расчитать округление чисел в зависимости от цены
 *    2. Расчитать и округлить цену в зависимости от цены и скидки
 *    3. Определить выбранную по умолчанию цену
 */
class SuggestionPriceProvider @Inject constructor() {
    /**
     * Prices from 0 to 20000 round to hundreds (scale -2), from 20001 to thousands, from 100001 to
     * tens of thousands, from 1000001 to hundreds of thousands; both lists must stay the same
     * length and sorted.
     */
    private val ROUNDING_INTERVALS: List<Long> = listOf(0L, 20001L, 100001L, 1000001L)
    private val ROUNDING_VALUES: List<Int> = listOf(-2, -3, -4, -5)

    /**
     * Equality and hash go by both fields, so two results with the same prices and default index
     * are equal.
     */
    class SuggestionsResult(
        val suggestions: List<Long>,
        val defaultIndex: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SuggestionsResult) return false

            if (suggestions != other.suggestions) return false
            if (defaultIndex != other.defaultIndex) return false

            return true
        }

        override fun hashCode(): Int {
            var result = suggestions.hashCode()
            result = 31 * result + defaultIndex
            return result
        }

        override fun toString(): String {
            return "SuggestionsResult(suggestions=$suggestions, defaultIndex=$defaultIndex)"
        }
    }

// 0 < 20 000 < 100 000 < 1 000 000
// -2 <  -3 <    -4 <     -5

    /**
     *
     * @param[origPrice] Original price
     * @param[discountsList] List of discounts
     * @param[defaultIndex] Index of the discount selected by default
     */
    fun providerSuggestions(origPrice: Long, discountsList: List<Int>, defaultIndex: Int): SuggestionsResult {
        // An out-of-range default index falls back to the first discount, or to 0 when the list is
        // empty. Discounts are percents: 15 becomes 0.15.
        val defaultDiscount = convertIntDiscountToDouble(
            if (defaultIndex in 0..discountsList.lastIndex) discountsList[defaultIndex] else if (discountsList.isEmpty()) 0 else discountsList.first()
        )
        val rounding = getRounding(origPrice)

        val discountToPrice = LinkedHashMap<Long, Double>()
        val bdOrigPrice = BigDecimal(origPrice)
        for (discount in discountsList) {
            val fDiscount = convertIntDiscountToDouble(discount)
            // A zero discount keeps the original price unrounded.
            if (discount == 0) {
                discountToPrice[bdOrigPrice.toLong()] = fDiscount
                continue
            }
            // The 0.001 floor keeps discounts of 100 or more from giving zero or a negative price.
            val fPrice = Math.max(0.001, 1 - fDiscount)
            // Truncate to kopecks, then round up to the step: 15000 at 15% gives 12749.99, then
            // 12800.
            val roundedPrice = BigDecimal(fPrice)
                .multiply(bdOrigPrice)
                .setScale(2, RoundingMode.DOWN)
                .setScale(rounding, RoundingMode.UP)
            // Discounts that round to the same price share one key. A later discount replaces the
            // earlier one unless the earlier one is the default.
            if (roundedPrice.compareTo(BigDecimal.ZERO) != 0 && discountToPrice[roundedPrice.toLong()] != defaultDiscount) {
                discountToPrice[roundedPrice.toLong()] = fDiscount
            }
        }
        val suggestions = discountToPrice.keys.toList()
        var defaultSuggestionPosition = suggestions.indexOfFirst {
            discountToPrice[it] == defaultDiscount
        }
        // With no default match the last suggestion is preselected. For an empty list this is -1.
        if (defaultSuggestionPosition < 0) {
            defaultSuggestionPosition = suggestions.lastIndex
        }
        return SuggestionsResult(suggestions, defaultSuggestionPosition)
    }

    private fun getRounding(origPrice: Long): Int {
        var i = Collections.binarySearch(ROUNDING_INTERVALS, origPrice)
        // вариант, когда цена не является точкой интервала.
        // binarysearch в этом случае возвращает (-(insertion point) - 1)
        // insertion point тут это начало следующего интервала. выше этого начала, все еще попадает наш интервал
        // т.е. получаем индекс (инверсия((-(insertion point) - 1)) - 1)
        if (i < 0) {
            // Turns the insertion point into the interval that starts below it: 50000 gives -3, so
            // index 1. Prices below 0 clamp to index 0.
            i = Math.max(-i - 2, 0)
        }
        return ROUNDING_VALUES[i]
    }

    private fun convertIntDiscountToDouble(discount: Int): Double {
       return (discount.toDouble()) / 100
    }
}
