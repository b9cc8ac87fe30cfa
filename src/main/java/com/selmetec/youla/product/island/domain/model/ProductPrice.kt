/*
 * Holds a price with optional display text, currency, discount percent and original price; as a
 * data class it compares by value.
 */
package com.selmetec.youla.product.island.domain.model

data class ProductPrice(
    val price: Long,
    val text: String?,
    val currency: Currency?,
    val discountPercent: Int?,
    val originalPrice: Long?
) {
    data class Currency(
        val text: String,
        val type: CurrencyType
    ) {
        enum class CurrencyType {
            RUB,
            UNKNOWN
        }
    }
}
