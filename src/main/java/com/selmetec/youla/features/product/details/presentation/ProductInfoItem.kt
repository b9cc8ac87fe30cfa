/*
 * Info table row data: a title, a value and a colour resource for the value. ProductInfoBItem is
 * the only concrete subtype.
 */
package com.selmetec.youla.features.product.details.presentation

import androidx.annotation.ColorRes

sealed class ProductInfoItem(
    open val title: String,
    open val value: String,
    @ColorRes
    open val valueColor: Int
) {

    data class ProductInfoBItem(
        override val title: String,
        override val value: String,
        @ColorRes
        override val valueColor: Int
    ) : ProductInfoItem(title, value, valueColor)
}
