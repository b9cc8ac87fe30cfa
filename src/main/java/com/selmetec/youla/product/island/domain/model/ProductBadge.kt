/*
 * Closed set of product badge kinds, so a when over ProductBadge can be exhaustive without an else
 * branch.
 */
package com.selmetec.youla.product.island.domain.model

sealed interface ProductBadge {
    data class Discount(
        val title: String
    ) : ProductBadge

    data class Delivery(
        val title: String
    ) : ProductBadge

    data class Text(
        val text: String,
        val style: Style
    ) : ProductBadge {
        enum class Style {
            ERROR, WARNING, DEFAULT, SUCCESS, ACCENT, UNKNOWN
        }
    }
}
