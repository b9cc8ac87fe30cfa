/*
 * Builds a ProductTileItem from a FeedProduct together with its ProductAnalytics. It serves as a
 * three-argument Kotlin function whose invoke forwards to apply with the arguments reordered. The
 * price texts are taken ready-made from the feed price object. The status derived from the
 * analytics feeds both the fallback badge and the meta. The given offset becomes the tile's order,
 * and no local order is consulted.
 */
package com.selmetec.youla.feed.mapper

import com.selmetec.youla.adapters.item.product.ProductTileItem
import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.fragment.FeedProduct
import com.selmetec.youla.fragment.ProductAnalytics
import com.selmetec.youla.models.entity.Badge
import com.selmetec.youla.models.entity.BadgeCompatBuilder
import com.selmetec.youla.presentation.model.ProductMeta
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.ktx.discountedPrice
import com.selmetec.youla.utils.ktx.getProductStatus
import com.selmetec.youla.utils.ktx.hasDiscount
import com.selmetec.youla.utils.ktx.realPrice

class ProductTileFromFeedProductMapper(
        private val typeFormatter: Formatter,
        rp: ResourceProvider,
        private val vhSettings: VhSettings,
        private val favMapper: FavoriteFromFeedProductMapper
) : Function3<Int,
        FeedProduct,
        ProductAnalytics,
        ProductTileItem> {

    private val badgeCompatBuilder = BadgeCompatBuilder(rp, vhSettings, typeFormatter)

    /**
     * The argument order is offset, product, analytics, while apply takes product, analytics,
     * offset.
     */
    override operator fun invoke(
            productOffset: Int,
            product: FeedProduct,
            productAnalytics: ProductAnalytics
    ): ProductTileItem {
        return apply(product, productAnalytics, productOffset)
    }

    fun apply(pe: FeedProduct, pa: ProductAnalytics, offset: Int): ProductTileItem {

        // With no images the URL is an empty string, and both the tile and the meta receive it.
        val imageUrl = if (pe.images.isNotEmpty()) pe.images[0].image.url else ""
        val owner = pe.owner
        val favoriteInfo = favMapper.apply(pe, pa)
        val productStatus = pa.getProductStatus()
        val realPrice = pe.price.realPriceText
        // The original price text is filled only when hasDiscount is true; otherwise it is null
        // and the tile shows a single price.
        val price = if (pe.price.hasDiscount()) pe.price.origPriceText else null
        // A null discount is formatted as 0.
        val discount = typeFormatter.formatBadgeDiscount(pe.price.discount ?: 0)
        val distance = pe.distanceText
        val pmBadge = pe.badge?.badge
        // When the feed has no badge, all three fields are null. If the resulting Badge reports
        // isEmpty, the builder makes one with distance 0 and foreign flag false, whereas the
        // entity mapper passes the real distance and the foreign check.
        val badge = Badge(pmBadge?.title, pmBadge?.colorText, pmBadge?.colorBackground).let {
            when {
                !it.isEmpty() -> it
                else -> badgeCompatBuilder.build(
                        productStatus,
                        pa.blockMode,
                        pa.soldMode,
                        pa.archiveMode,
                        0,
                        pe.distanceText,
                        pe.paymentAvailable,
                        pe.deliveryAvailable,
                        false
                )
            }
        }
        // True only for promotionType 1.
        val isPromotion = 1 == pa.promotionType
        // canBuy is always true here. category and subcategory pass through string templates, so a
        // null value would become the text "null". The price and discount values come from the
        // same feed price object as the tile texts.
        val productMeta = ProductMeta.Product(
                pe.id,
                pe.name,
                true,
                "${pe.category}",
                "${pe.subcategory}",
                owner.productUser.id,
                owner.productUser.isVerified,
                pa.engine,
                pe.type,
                pe.linkedId,
                productStatus,
                pa.promotionType,
                pe.price.realPrice(),
                imageUrl,
                pa.isSold,
                pa.isBlocked,
                pa.isDeleted,
                pa.isArchived,
                pa.isExpiring,
                pe.price.discountedPrice(),
                pe.price.discount ?: 0
        )

        // The offset is used directly as the order, and distance is the feed's text as given, with
        // no metre formatting.
        return ProductTileItem(
                pe.name,
                offset.toLong(),
                realPrice,
                price,
                discount,
                imageUrl,
                badge,
                distance,
                pe.paymentAvailable,
                pe.isVerified,
                favoriteInfo,
                typeFormatter.getCellWidth(),
                vhSettings.backgroundRes,
                vhSettings.contentRootPadding,
                isPromotion,
                productMeta
        )
    }
}
