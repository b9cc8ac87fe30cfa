/*
 * Formats product prices into display strings through the injected cost formatter, passing the
 * currency text and a space separator. One method gives the current price. The other gives the
 * original price, and only when the price has no text.
 */
package com.selmetec.youla.product.island.presentation.mapper

import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.product.island.domain.model.ProductPrice
import com.selmetec.youla.utils.CostFormatter
import javax.inject.Inject

class ProductPriceMapper @Inject constructor(
    private val costFormatter: CostFormatter
) {
    internal fun originalPriceToStringOrEmpty(productPrice: ProductPrice): String =
        productPrice.run {
            // Gives "" when originalPrice is null or text is non-blank. Otherwise the original
            // price is formatted with null text.
            originalPrice
                ?.takeUnless { text?.isNotBlank().orFalse() }
                ?.let { originalPrice ->
                    costFormatter.priceFormatter.format(
                        originalPrice,
                        null,
                        currency?.text,
                        " "
                    )
                }
                .orEmpty()
        }

    /**
     * text is passed on to the formatter here, while the original price is always formatted with
     * null text.
     */
    internal fun priceToString(productPrice: ProductPrice): String =
        costFormatter.priceFormatter.format(
            productPrice.price,
            productPrice.text,
            productPrice.currency?.text,
            " "
        )
}
