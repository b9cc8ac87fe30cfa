/*
 * Builds a ProductTileItem for a feed tile from the current row of a Cursor. getProjection lists
 * the Product columns this mapper needs, and apply reads the row, handing badge, favourite and
 * meta fields to the injected sub-mappers on that same cursor. Tile width comes from the
 * formatter, while background and margin come from VhSettings rather than from the row.
 */
package com.selmetec.youla.feed.mapper

import android.database.Cursor
import com.selmetec.youla.adapters.item.product.ProductTileItem
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.feed.contract.CursorMapper
import com.selmetec.youla.feed.contract.KeyConfig
import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.models.entity.Badge
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.presentation.model.ProductMeta
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ktx.getBoolean
import com.selmetec.youla.utils.ktx.getInt
import com.selmetec.youla.utils.ktx.getLong
import com.selmetec.youla.utils.ktx.getString
import com.selmetec.youla.utils.ktx.getStringOrNull

class ProductTileItemMapper(
        private val keyConfig: KeyConfig,
        private val metaMapper: CursorMapper<ProductMeta.Product>,
        private val badgeMapper: CursorMapper<Badge>,
        private val typeFormatter: Formatter,
        private val favoriteInfoMapper: CursorMapper<FavoriteInfo>,
        private val vhSettings: VhSettings
) : CursorMapper<ProductTileItem> {
    /**
     * The "Product." prefix is added after the list is built, so the Product.FIELDS constants get
     * it too; distinct() then drops any name that a constant repeats from the literal list.
     */
    override fun getProjection(): Sequence<String> =
            sequenceOf("local_id",
                    "name",
                    "price",
                    "distance",
                    "distance_text",
                    "payment_available",
                    "delivery_available",
                    "is_verified",
                    Product.FIELDS.IMAGES_COUNT,
                    "discount",
                    "discounted_price",
                    Product.FIELDS.IMAGES_URL[0],
                    "real_price_text", "original_price_text", "discount_text")
                    .map { "Product.$it" }
                    .distinct()

    /**
     * Reads only the row the cursor is already on and never moves it, so the badge, favourite and
     * meta mappers all see the same row.
     */
    override fun apply(cursor: Cursor): ProductTileItem {
        // Only a value of exactly 1 counts as promoted; 0, 2 or any other number gives false. This
        // key comes from keyConfig and is not part of getProjection.
        val isPromoted = cursor.getInt(keyConfig.promotionTypeKey) == 1

        // Inside with(vhSettings), backgroundRes and contentRootPadding resolve to VhSettings
        // properties, so every tile from one mapper shares the same background and margin.
        return with(vhSettings) {
            // oldPrice and the distance text are read as nullable, while distance itself is an
            // integer number of meters formatted together with that optional text.
            ProductTileItem(
                    title = cursor.getString("name"),
                    productId = cursor.getLong("local_id"),
                    price = cursor.getString("real_price_text"),
                    oldPrice = cursor.getStringOrNull("original_price_text"),
                    discountBadgePrice = cursor.getString("discount_text"),
                    imageUrl = cursor.getString(Product.FIELDS.IMAGES_URL[0]),
                    badge = badgeMapper.apply(cursor),
                    distance = typeFormatter.formatDistanceMeters(
                            cursor.getInt("distance"),
                            cursor.getStringOrNull("distance_text")),
                    showPayment = cursor.getBoolean("payment_available"),
                    isCatalogItem = cursor.getBoolean("is_verified"),
                    favInfo = favoriteInfoMapper.apply(cursor),
                    cellWidth = typeFormatter.getCellWidth(),
                    backgroundRes = backgroundRes,
                    margin = contentRootPadding,
                    isPromoted = isPromoted,
                    meta = metaMapper.apply(cursor))
        }
    }
}
