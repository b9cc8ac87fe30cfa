/*
 * Holds a payment method's icon URL, title and description, each nullable.
 */
package com.selmetec.youla.models.product

data class ProductPaymentMethodItem(
    val iconUrl: String?,
    val title: String?,
    val description: String?
)
