/*
 * Turns the current row of a product query cursor into a ProductListItem for list display.
 * getProjection names the Product columns this mapper reads, each qualified with "Product." and
 * with repeats removed. apply reads the row by column name. Badge, favorite info and meta are
 * delegated to injected CursorMapper instances that read the same row, so the cursor must already
 * be positioned on the row being mapped.
 */
package com.selmetec.youla.feed.mapper

import android.database.Cursor

import com.selmetec.youla.adapters.item.product.ProductListItem
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.feed.contract.CursorMapper
import com.selmetec.youla.feed.contract.KeyConfig
import com.selmetec.youla.models.entity.Badge
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.presentation.model.ProductMeta
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ktx.getBoolean
import com.selmetec.youla.utils.ktx.getInt
import com.selmetec.youla.utils.ktx.getLong
import com.selmetec.youla.utils.ktx.getString
import com.selmetec.youla.utils.ktx.getStringOrNull

import kotlin.sequences.Sequence

class ProductListItemMapper(
        private val keyConfig: KeyConfig,
        private val metaMapper: CursorMapper<ProductMeta.Product>,
        private val badgeMapper: CursorMapper<Badge>,
        private val typeFormatter: Formatter,
        private val favoriteInfoMapper: CursorMapper<FavoriteInfo>
) : CursorMapper<ProductListItem> {

    /**
     * Each name is qualified after the sequence is built, so "name" becomes "Product.name".
     * distinct runs after the prefixing, so only exact repeats of the qualified name are dropped.
     */
    override fun getProjection(): Sequence<String> = sequenceOf(
            // -- Product
            "local_id",
            "name",
            "price",
            "distance",
            "distance_text",
            "date_published",
            "payment_available",
            "is_verified",
            "discount",
            Product.FIELDS.IMAGES_URL.get(0),
            "real_price_text",
            "original_price_text",
            "discount_text"
    ).map { "Product.$it" }.distinct()

    /**
     * The promotion flag is true only when the promotion column holds exactly 1; 0, 2 or any other
     * value gives false. The publish date and distance become display strings through the
     * formatter, and the distance formatter gets both the integer metres and the optional distance
     * text.
     */
    override fun apply(cursor: Cursor): ProductListItem = ProductListItem(
            cursor.getString("name"),
            cursor.getLong("local_id"),
            cursor.getString("real_price_text"),
            cursor.getStringOrNull("original_price_text"),
            cursor.getString("discount_text"),
            cursor.getString(Product.FIELDS.IMAGES_URL.get(0)),
            badgeMapper.apply(cursor),
            typeFormatter.simpleShortRelativeTime(cursor.getLong("date_published")),
            typeFormatter.formatDistanceMeters(
                    cursor.getInt("distance"),
                    cursor.getStringOrNull("distance_text")),
            cursor.getBoolean("payment_available"),
            cursor.getBoolean("is_verified"),
            1 == cursor.getInt(keyConfig.promotionTypeKey),
            favoriteInfoMapper.apply(cursor),
            metaMapper.apply(cursor)
    )
}
