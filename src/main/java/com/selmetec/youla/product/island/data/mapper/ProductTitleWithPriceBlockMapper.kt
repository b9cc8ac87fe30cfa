/*
 * Converts price fragments into the domain ProductPrice and builds the title-with-price block from
 * them. toProductPrice is shared with the footer-price mapper and the repository. The currency
 * keeps its display text, while its type is narrowed to RUB or UNKNOWN.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.CardPrice
import com.selmetec.youla.fragment.ProductTitleWithPrice
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.domain.model.ProductPrice
import com.selmetec.youla.type.CurrencyType

private fun CardPrice.Currency.toCurrency() =
        ProductPrice.Currency(text, type.toCurrencyType())

/**
 * Only RUB is recognised and every other server currency becomes UNKNOWN, so supporting another
 * currency needs a new branch here.
 */
private fun CurrencyType.toCurrencyType() =
        when (this) {
            CurrencyType.RUB -> ProductPrice.Currency.CurrencyType.RUB
            else -> ProductPrice.Currency.CurrencyType.UNKNOWN
        }

internal fun CardPrice.toProductPrice() =
        ProductPrice(
                price = price,
                text = text,
                currency = currency.toCurrency(),
                discountPercent = discountPercent,
                originalPrice = originalPrice
        )

internal fun ProductTitleWithPrice.toTitleWithPrice() =
        ProductBlock.TitleWithPrice(
                id = id,
                button = button?.productBlockButton?.toProductActionButton(),
                price = productCardPrice.cardPrice.toProductPrice(),
                title = title
        )
