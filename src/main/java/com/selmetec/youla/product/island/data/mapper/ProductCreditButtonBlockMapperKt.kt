/*
 * Builds the credit button block from its fragment, always as the Loading variant, copying the
 * ids, advert url and price. Product fields are mapped one-to-one when present, and a null field
 * list stays null rather than becoming empty.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductCreditButton
import com.selmetec.youla.product.island.domain.model.ProductBlock

private fun List<ProductCreditButton.ProductField>.toCreditFields(): List<ProductBlock.CreditButton.Field> {
    return map {
        ProductBlock.CreditButton.Field(
            rbAlias = it.rbAlias,
            value = it.value,
            slug = it.slug
        )
    }
}

fun ProductCreditButton.toCreditButton(): ProductBlock.CreditButton {
    return ProductBlock.CreditButton.Loading(
        id = id,
        advertUrl = advertUrl,
        categoryId = categoryId,
        siteZoneId = siteZoneId,
        subcategoryId = subcategoryId,
        price = price,
        productFields = productFields?.toCreditFields()
    )
}
