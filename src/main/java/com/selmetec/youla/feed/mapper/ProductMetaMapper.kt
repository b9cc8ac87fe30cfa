/*
 * Builds a ProductMeta.Product from the current row of a product cursor, covering identity, owner,
 * category, price, discount and status flags. The promotion column name comes from KeyConfig when
 * the mapper is constructed and is used both in the projection and in apply. getProjection lists
 * qualified column names, while apply reads the bare names. The status value is computed by
 * Product.getProductStatus from the same cursor row.
 */
package com.selmetec.youla.feed.mapper

import android.database.Cursor

import com.selmetec.youla.database.models.Product
import com.selmetec.youla.feed.contract.CursorMapper
import com.selmetec.youla.feed.contract.KeyConfig
import com.selmetec.youla.presentation.model.ProductMeta
import com.selmetec.youla.utils.ktx.getBoolean
import com.selmetec.youla.utils.ktx.getInt
import com.selmetec.youla.utils.ktx.getLong
import com.selmetec.youla.utils.ktx.getString
import com.selmetec.youla.utils.ktx.getStringOrNull

import kotlin.sequences.Sequence

class ProductMetaMapper(
        config: KeyConfig
) : CursorMapper<ProductMeta.Product> {

    /**
     * Read once at construction, so the projection and apply use the same promotion column key for
     * the mapper's whole life.
     */
    private val promotionField = config.promotionTypeKey

    /**
     * "linked_id" and "type" are listed twice. After prefixing, distinct keeps the first
     * occurrence, so each qualified name such as "Product.type" is emitted once. The promotion key
     * is qualified with "Product." like the fixed names.
     */
    override fun getProjection(): Sequence<String> = sequenceOf(
            // -- Product
            "id",
            "name",
            "can_buy",
            Product.FIELDS.OWNER_ID,
            Product.FIELDS.OWNER_IS_VERIFIED,
            "category",
            "subcategory",
            "price",
            "type",
            "linked_id",
            promotionField,
            Product.FIELDS.IMAGES_URL.get(0),
            "engine",
            "linked_id",
            "type",
            "is_deleted",
            "is_blocked",
            "is_sold",
            "is_archived",
            "is_expiring",
            "discounted_price",
            "discount"
    ).map { "Product.$it" }.distinct()

    override fun apply(cursor: Cursor): ProductMeta.Product {
        // The first seven arguments are positional and the rest are named. linkedId is the only
        // value read with the nullable getter. price and discounted_price are read as Long, while
        // discount and the promotion type are read as Int.
        val product = ProductMeta.Product(
                cursor.getString("id"),
                cursor.getString("name"),
                cursor.getBoolean("can_buy"),
                cursor.getString("category"),
                cursor.getString("subcategory"),
                cursor.getString(Product.FIELDS.OWNER_ID),
                cursor.getBoolean(Product.FIELDS.OWNER_IS_VERIFIED),
                engine = cursor.getString("engine"),
                type = cursor.getString("type"),
                linkedId = cursor.getStringOrNull("linked_id"),
                status = Product.getProductStatus(cursor),
                promotionType = cursor.getInt(promotionField),
                price = cursor.getLong("price"),
                imgUrl = cursor.getString(Product.FIELDS.IMAGES_URL.get(0)),
                isSold = cursor.getBoolean("is_sold"),
                isBlocked = cursor.getBoolean("is_blocked"),
                isDeleted = cursor.getBoolean("is_deleted"),
                isArchived = cursor.getBoolean("is_archived"),
                isExpiring = cursor.getBoolean("is_expiring"),
                discountedPrice = cursor.getLong("discounted_price"),
                discount = cursor.getInt("discount")
        )
        return product
    }
}
