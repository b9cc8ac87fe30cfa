/*
 * Describes one product payment or delivery row; by default it is not a sale, has no link text and
 * draws only a top separator.
 */
package com.selmetec.youla.models.product

import com.selmetec.youla.models.InfoDialogData

data class ProductPaymentItem(
    val iconRes: Int,
    val title: String?,
    val description: String?,
    val dialogData: InfoDialogData?,
    val isDelivery: Boolean,
    val isSale: Boolean = false,
    val topSeparator: Boolean = true,
    val bottomSeparator: Boolean = false,
    val linkText: String? = null
)
