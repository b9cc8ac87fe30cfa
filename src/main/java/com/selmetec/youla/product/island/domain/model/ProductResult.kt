/*
 * A product screen load yields either a Screen with its sections, widgets, cursor, price and
 * flags, or an Error with a title and message.
 */
package com.selmetec.youla.product.island.domain.model

sealed interface ProductResult {
    class Screen(
        val id: String,
        val ownerId: String,
        val sections: List<ProductSection>,
        val widgets: List<ProductWidget>,
        val nextCursor: ProductScreenCursor,
        val isOwner: Boolean?,
        val categoryId: String,
        val subcategoryId: String,
        val version: Int,
        val isPromoted: Boolean,
        val isSubscribed: Boolean,
        val isFreeDeliveryAvailable: Boolean,
        val price: ProductPrice,
        val canBuy: Boolean
    ) : ProductResult

    class Error(
        val title: String,
        val message: String,
        val needUpdateApp: Boolean = false
    ) : ProductResult
}
