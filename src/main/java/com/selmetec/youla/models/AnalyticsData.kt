/*
 * Builds one analytics value of product discount data from either a ProductEntity or a cursor row,
 * so both sources give the same comparable data class.
 */
package com.selmetec.youla.models

import com.selmetec.youla.database.YCursor
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.models.entity.ProductEntity

/**
 * The private constructor means only nested classes could extend this; it is used here just to
 * group types.
 */
abstract class AnalyticsData private constructor() {
    data class ProductDiscount(
        val id: String,
        val name: String,
        val category: String,
        val subcategory: String,
        val discount: Int,
        val cashback: Int,
        val price: Long,
        val discountedPrice: Long,
        val isOwnerVerified: Boolean
    ) {
        /**
         * Copies entity fields as they are; owner verification is read from the entity's owner.
         */
        constructor(p: ProductEntity): this(
            id = p.id,
            name = p.name,
            category = p.category,
            subcategory = p.subcategory,
            discount = p.discount,
            cashback = p.cashback,
            price = p.price,
            discountedPrice = p.discountedPrice,
            isOwnerVerified = p.owner.isVerified()
        )

        /**
         * Reads the cursor's current row; discount, cashback, price and discounted price use
         * literal column names instead of Product.FIELDS constants.
         */
        constructor(c: YCursor): this(
            id = c.getString(Product.FIELDS.ID),
            name = c.getString(Product.FIELDS.NAME),
            category = c.getString(Product.FIELDS.CATEGORY),
            subcategory = c.getString(Product.FIELDS.SUBCATEGORY),
            discount = c.getInt("discount"),
            cashback = c.getInt("cashback"),
            price = c.getLong("price"),
            discountedPrice = c.getLong("discounted_price"),
            isOwnerVerified = c.getBoolean(Product.FIELDS.OWNER_IS_VERIFIED)
        )
    }
}
