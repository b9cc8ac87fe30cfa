/*
 * Sealed product info row with an optional title and value and a value colour, and
 * ProductInfoBItem as its only data-class variant.
 */
package com.selmetec.youla.models.product

sealed class ProductInfoItem(
        open val title: String?,
        open val value: String?,
        open val valueColor: Int
) {
    data class ProductInfoBItem(
            override val title: String?,
            override val value: String?,
            override val valueColor: Int
    ): ProductInfoItem(title, value, valueColor)
}
