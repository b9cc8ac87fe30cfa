/*
 * Holds flattened snapshots of domain data for analytics; it currently has one case, a product's
 * discount and price fields.
 */
package com.selmetec.youla.analytics

import com.selmetec.youla.domain.model.product.Product

sealed class AnalyticsData {

    data class ProductDiscount(
        val id: String,
        val name: String,
        val category: String,
        val subcategory: String,
        val discount: Int,
        val cashback: Int,
        val price: Long,
        val discountedPrice: Long
    ) {
        /**
         * Copies each field one to one from the Product, in the primary constructor's order.
         */
        constructor(p: Product) : this(
            p.productId,
            p.productName,
            p.category,
            p.subcategory,
            p.discount,
            p.cashback,
            p.price,
            p.discountedPrice
        )
    }
}
