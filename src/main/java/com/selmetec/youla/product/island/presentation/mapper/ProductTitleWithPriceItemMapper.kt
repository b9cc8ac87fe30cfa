/*
 * Builds a price adapter item from a title-with-price block, taking the price and original-price
 * strings from ProductPriceMapper and converting the optional button to an island button.
 */
package com.selmetec.youla.product.island.presentation.mapper

import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.presentation.adapter.ProductPriceAdapterItem

import javax.inject.Inject

class ProductTitleWithPriceItemMapper @Inject constructor(
    private val priceMapper: ProductPriceMapper,
) {

    /**
     * The discount becomes text with a leading minus and trailing percent sign, so 15 yields
     * "-15%". A null discount yields an empty string, because takeIf drops the empty text before
     * the sign is added.
     */
    internal fun map(from: ProductBlock.TitleWithPrice) =
        ProductPriceAdapterItem(
            name = from.title,
            button = from.button?.toProductIslandButton(),
            price = ProductPriceAdapterItem.Price(
                price = priceMapper.priceToString(from.price),
                originalPrice = priceMapper.originalPriceToStringOrEmpty(from.price),
                discountPercent = from.price.discountPercent
                    ?.toString()
                    .orEmpty()
                    .takeIf(String::isNotEmpty)
                    ?.let { "-$it%" }
                    .orEmpty(),
            )
        )
}
