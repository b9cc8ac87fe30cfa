/*
 * Assembles a PromotedProductItem from one cursor row. It reads plain columns itself and delegates
 * the badge, branding, favourite and meta fields to injected cursor mappers, all reading the same
 * row. The viewed flag combines a cached A/B config switch with a joined ViewedProduct column. The
 * promotion type is read from whichever column KeyConfig names, and the projection includes the
 * promotion_type variants that key can point to.
 */
package com.selmetec.youla.feed.mapper

import android.database.Cursor
import com.selmetec.youla.adapters.item.product.ProductItem
import com.selmetec.youla.adapters.item.product.ProductItemTransparencyModel
import com.selmetec.youla.adapters.item.product.PromotedProductItem
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.feed.contract.CursorMapper
import com.selmetec.youla.feed.contract.KeyConfig
import com.selmetec.youla.domain.model.badge.Badge
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.presentation.model.ProductBranding
import com.selmetec.youla.presentation.model.ProductItemMeta
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ktx.getBoolean
import com.selmetec.youla.utils.ktx.getInt
import com.selmetec.youla.utils.ktx.getLong
import com.selmetec.youla.utils.ktx.getString
import com.selmetec.youla.utils.ktx.getStringOrNull
import com.selmetec.youla.utils.ktx.isBlankOrNull
import com.selmetec.youla.utils.ktx.isNotNullAndNotEmpty

class PromotedProductItemMapper(
    private val keyConfig: KeyConfig,
    private val typeFormatter: Formatter,
    private val metaMapper: CursorMapper<ProductItemMeta>,
    private val badgeMapper: CursorMapper<Badge>,
    private val favoriteInfoMapper: CursorMapper<FavoriteInfo>,
    private val brandingMapper: CursorMapper<ProductBranding?>,
    private val abConfigProvider: AbConfigProvider
) : CursorMapper<PromotedProductItem> {

    /**
     * Reads at most IMAGES_COUNT URLs from the fixed IMAGES_URL column list, in that list's order,
     * and drops blank or null ones. For example, a count of 3 with a blank second URL gives two
     * URLs, and a count larger than the list is capped by take.
     */
    fun getImages(cursor: Cursor): List<String> {
        return Product.FIELDS.IMAGES_URL.asSequence()
            .take(cursor.getInt(Product.FIELDS.IMAGES_COUNT))
            .map { cursor.getString(it) }
            .filterNot(String::isBlankOrNull)
            .toList()
    }

    override fun getProjection(): Sequence<String> {
        // Every image URL column is projected whatever the count. ViewedProduct.product_id is
        // appended after the Product prefixing, so the query must join ViewedProduct.
        return (Product.FIELDS.IMAGES_URL.asSequence() + sequenceOf(
            "name",
            "local_id",
            "real_price_text",
            "original_price_text",
            "discount",
            "payment_available",
            "is_verified",
            "date_published",
            "promotion_type",
            "promotion_type_search",
            "promotion_type_cf",
            "promotion_type_bundle",
            "promotion_small_size_field",
            "promotion_small_size_field_s",
            "promotion_small_size_field_bf",
            "promotion_small_size_field_cf",
            "salary_text"
        )).map { "Product.$it" }
            .plus("ViewedProduct.product_id")
            .distinct()
    }

    override fun apply(cursor: Cursor): PromotedProductItem {
        val images = getImages(cursor)
        // A row counts as viewed only when the cached A/B test enables local viewed marks and the
        // joined product_id is non-empty, which means a ViewedProduct row matched. The same value
        // feeds both transparencyModel and item.isViewed, so the two always agree.
        val transparencyModel = ProductItemTransparencyModel(
            isViewed = abConfigProvider.provideAbTestConfigCached().tests.productMarkViewedLocalEnabled
                    && cursor.getString("product_id").isNotNullAndNotEmpty())

        val item = ProductItem(
            salaryText = cursor.getString("salary_text"),
            name = cursor.getString("name"),
            localId = cursor.getLong("local_id"),
            price = cursor.getString("real_price_text"),
            oldPrice = cursor.getStringOrNull("original_price_text"),
            discountBadgePrice = typeFormatter.formatBadgeDiscount(cursor.getInt("discount")),
            imageUrl = images.firstOrNull().orEmpty(),
            badge = badgeMapper.apply(cursor),
            showPayment = cursor.getBoolean("payment_available"),
            showVerified = cursor.getBoolean("is_verified"),
            productBranding = brandingMapper.apply(cursor),
            transparencyModel = transparencyModel,
            isViewed = transparencyModel.isViewed,
            favInfo = favoriteInfoMapper.apply(cursor),
            meta = metaMapper.apply(cursor)
        )

        return PromotedProductItem(
            promotionType = cursor.getInt(keyConfig.promotionTypeKey),
            productItem = item,
            imageUrls = images
        )
    }
}
