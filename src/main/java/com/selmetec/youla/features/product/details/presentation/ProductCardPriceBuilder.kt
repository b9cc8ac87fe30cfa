/*
 * Turns a formatted price string into styled text. The whole string is HEADLINE_1, or, when it
 * contains a comma, HEADLINE_1 before the comma and HEADER_1 from the comma on.
 */
package com.selmetec.youla.features.product.details.presentation

import android.text.Spannable
import android.text.SpannableString
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.design.util.TextStyleSpan
import com.selmetec.youla.domain.provider.ResourceProvider
import javax.inject.Inject

/**
 * Построитель стиля цены.
 */
class ProductCardPriceBuilder @Inject constructor(private val resProvider: ResourceProvider) {
    /**
     * New spans are created on every call from the provider's resources, and the result is a new
     * SpannableString over the same characters.
     */
    fun buildTextPrice(price: String): CharSequence {
        val spannedBuffer = SpannableString(price)
        if (price.contains(",")) {
            // Only the first comma splits the price; e.g. "1,50" gives HEADLINE_1 on 0..1 and
            // HEADER_1 on 1..4, the rest of the text.
            val intStartWithoutZero: Int = price.indexOf(",")
            // a separate span instance is set at the end of the price
            val headlineSpan = TextStyleSpan(
                    TextStyle.HEADLINE_1,
                    resProvider.getResources()
            )
            spannedBuffer.setSpan(
                    headlineSpan,
                    0,
                    intStartWithoutZero,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannedBuffer.setSpan(
                    TextStyleSpan(
                            TextStyle.HEADER_1,
                            resProvider.getResources()
                    ),
                    intStartWithoutZero,
                    price.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // This is a zero-length span at the end of the text. Android rejects zero-length
            // SPAN_EXCLUSIVE_EXCLUSIVE spans, so the inclusive flag is what allows this span to be
            // set.
            spannedBuffer.setSpan(
                    TextStyleSpan(
                            TextStyle.HEADLINE_1,
                            resProvider.getResources()
                    ),
                    price.length,
                    price.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        } else {
            // Without a comma, as in "1500", the whole text is HEADLINE_1; for an empty price the
            // span covers 0 to 0.
            spannedBuffer.setSpan(
                    TextStyleSpan(
                            TextStyle.HEADLINE_1,
                            resProvider.getResources()
                    ),
                    0,
                    spannedBuffer.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return spannedBuffer
    }
}
