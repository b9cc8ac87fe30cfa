/*
 * Converts the GraphQL footer-price fragment into the domain footer-price widget. It reuses
 * toProductPrice and toProductActionButton from sibling mappers, turns a null bonuses value into
 * an empty string so the widget never holds null there, and collapses the nullable description
 * type into a three-way enum.
 */
package com.selmetec.youla.product.island.data.mapper

import com.selmetec.youla.fragment.ProductFooterPrice
import com.selmetec.youla.product.island.domain.model.ProductWidget
import com.selmetec.youla.type.ProductPriceWidgetDescriptionType

internal fun ProductFooterPrice.toFooterPrice() =
        ProductWidget.FooterPrice(
                cardPrice = cardPrice.cardPrice.toProductPrice(),
                bonuses = bonuses ?: "",
                description = description,
                descriptionType = descriptionType.toType(),
                button = button?.productBlockButton?.toProductActionButton()
        )

/**
 * The receiver is nullable, so a missing type falls through to DEFAULT along with any server value
 * other than COUPON or DISCOUNT.
 */
internal fun ProductPriceWidgetDescriptionType?.toType() =
        when (this) {
            ProductPriceWidgetDescriptionType.COUPON -> ProductWidget.FooterPrice.Type.COUPON
            ProductPriceWidgetDescriptionType.DISCOUNT -> ProductWidget.FooterPrice.Type.DISCOUNT
            else -> ProductWidget.FooterPrice.Type.DEFAULT
        }
