/*
 * Reads a ProductBlockItem from the current row of a Cursor over Product columns. getProjection
 * lists the columns that this mapper reads itself, each qualified with "Product.". The badge,
 * product meta and favourite info are delegated to other CursorMappers that read the same row. The
 * column named by keyConfig.promotionTypeKey is read here but is not in this projection.
 */
package com.selmetec.youla.feed.mapper

import android.database.Cursor
import com.selmetec.youla.adapters.item.product.ProductBlockItem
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

class ProductBlockItemMapper(
        private val keyConfig: KeyConfig,
        private val metaMapper: CursorMapper<ProductMeta.Product>,
        private val badgeMapper: CursorMapper<Badge>,
        private val typeFormatter: Formatter,
        private val favoriteInfoMapper: CursorMapper<FavoriteInfo>
) : CursorMapper<ProductBlockItem> {

    /**
     * Each name becomes "Product.<column>", so "name" turns into "Product.name". distinct drops a
     * repeat if LOCATION_CITY_NAME or IMAGES_URL[0] equals one of the literal names.
     */
    override fun getProjection(): Sequence<String> = sequenceOf(
            "local_id",
            "name",
            "price",
            "date_published",
            Product.FIELDS.LOCATION_CITY_NAME,
            "payment_available",
            "is_verified",
            "is_favorite",
            "discount",
            Product.FIELDS.IMAGES_URL[0],
            "real_price_text",
            "original_price_text",
            "discount_text"
        )
        .map { "Product.$it" }
        .distinct()

    override fun apply(cursor: Cursor) = ProductBlockItem(
            pos = cursor.getLong("local_id"),
            title = cursor.getString("name"),
            date = cursor.getString(Product.FIELDS.LOCATION_CITY_NAME).let { cityName ->
                typeFormatter.productBlockTime(cityName, cursor.getLong("date_published"))
            },
            isThreeManTeleportAvailable = cursor.getBoolean("payment_available"),
            isVerified = cursor.getBoolean("is_verified"),
            isPromo = cursor.getInt(keyConfig.promotionTypeKey) == 1,
            imageUrl = cursor.getString(Product.FIELDS.IMAGES_URL[0]),
            badge = badgeMapper.apply(cursor),
            percent = cursor.getString("discount_text"),
            price = cursor.getString("real_price_text"),
            origPrice = cursor.getStringOrNull("original_price_text"),
            priceContentDescription = typeFormatter.priceContentDescription(
                cursor.getString("real_price_text")
            ),
            product = metaMapper.apply(cursor),
            favInfo = favoriteInfoMapper.apply(cursor)
    )
}
