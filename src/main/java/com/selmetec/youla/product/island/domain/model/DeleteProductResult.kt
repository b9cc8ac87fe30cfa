/*
 * Three flags describing a deletion outcome, compared by value as a data class.
 */
package com.selmetec.youla.product.island.domain.model

data class DeleteProductResult(
    val isSold: Boolean,
    val isServer: Boolean,
    val needShowPromotions: Boolean
)
