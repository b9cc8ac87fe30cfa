/*
 * Styles a price string for product cards. Without a comma, the whole text is HEADLINE_1. With a
 * comma, the part before the first comma is HEADLINE_1, and the comma with everything after it is
 * HEADER_1.
 */
package com.selmetec.youla.utils

import android.text.Spannable
import android.text.SpannableString
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.design.util.TextStyleSpan
import javax.inject.Inject

class ProductCardPriceBuilder @Inject constructor(
    private val resourceProvider: ResourceProvider
) {

    fun buildTextPrice(price: String): CharSequence {

        val priceSpannable = SpannableString(price)
        // For "1 500,50" the comma is at index 5, so "1 500" gets HEADLINE_1 and ",50" gets
        // HEADER_1.
        if (price.contains(",")) {
            val posPointPrice = price.indexOf(",")
            val burst = TextStyleSpan(TextStyle.HEADLINE_1, resourceProvider.getResources())
            priceSpannable.setSpan(
                burst,
                0,
                posPointPrice,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            priceSpannable.setSpan(
                TextStyleSpan(TextStyle.HEADER_1, resourceProvider.getResources()), posPointPrice,
                price.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            priceSpannable.setSpan(
                TextStyleSpan(TextStyle.HEADLINE_1, resourceProvider.getResources()),
                price.length,
                price.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        } else {
            priceSpannable.setSpan(
                TextStyleSpan(TextStyle.HEADLINE_1, resourceProvider.getResources()),
                0,
                priceSpannable.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return priceSpannable
    }
}
