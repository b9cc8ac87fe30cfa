/*
 * Turns a feed product fragment plus optional analytics into a ProductListItem for the list
 * layout. It follows the same flow as the block mapper, but uses a short relative date without the
 * city, adds distance and salary text, and has no price content description. Favorite info, badge
 * and meta come from injected mappers, and one computed status is shared by the badge and meta
 * mappers.
 */
package com.selmetec.youla.feed.product

import com.selmetec.youla.domain.feed.VhSettings
import com.selmetec.youla.domain.model.badge.BadgeCompatBuilder
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.feed.product.api.BadgeFromFeedProductMapper
import com.selmetec.youla.feed.product.api.FavoriteFromFeedProductMapper
import com.selmetec.youla.feed.product.api.MetaFromFeedProductMapper
import com.selmetec.youla.feed.product.api.ProductFromFeedProductMapper
import com.selmetec.youla.fragment.FeedProduct
import com.selmetec.youla.fragment.ProductAnalytics
import com.selmetec.youla.presentation.adapters.product.model.ProductItemTransparencyModel
import com.selmetec.youla.presentation.adapters.product.model.ProductListItem
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ktx.getProductStatus
import com.selmetec.youla.utils.ktx.hasDiscount

class ProductListFromFeedProductMapper(
    private val typeFormatter: Formatter,
    private val favMapper: FavoriteFromFeedProductMapper,
    private val badgeMapper: BadgeFromFeedProductMapper,
    private val metaMapper: MetaFromFeedProductMapper,
    vhSettings: VhSettings,
    rp: ResourceProvider
) : ProductFromFeedProductMapper<ProductListItem> {

    /**
     * Built once per instance and reused for every badge; the constructor takes settings before
     * resources, but the builder receives them in its own order.
     */
    private val badgeCompatBuilder = BadgeCompatBuilder(rp, vhSettings, typeFormatter)

    override fun map(
        pe: FeedProduct,
        pa: ProductAnalytics?,
        offset: Int,
        isViewed: Boolean
    ): ProductListItem {
        val imageUrl = if (pe.images.isNotEmpty()) pe.images.first().image.url else ""
        val date = typeFormatter.simpleShortRelativeTime(pe.datePublished)
        val isPaymentAvailable = pe.paymentAvailable
        val info = favMapper.map(pe, pa)
        // Absent analytics yields status 5, the same fallback the other feed mappers use.
        val productStatus = if (pa != null) pa.getProductStatus() else 5
        val price = pe.price.realPriceText
        // oldPrice is null unless the price has a discount.
        val oldPrice = if (pe.price.hasDiscount()) pe.price.origPriceText else null
        val badgeDiscount = typeFormatter.formatBadgeDiscount(pe.price.discount ?: 0)
        val distance = pe.distanceText
        val badge = badgeMapper.map(pe, pa, productStatus, badgeCompatBuilder)
        // True only for promotion type 1; null analytics gives false.
        val isPromoted = pa?.promotionType == 1
        val meta = metaMapper.map(pe, pa, productStatus)
        val salaryText = pe.salaryText

        // The offset becomes localId, and isViewed sets both the viewed flag and the transparency
        // model.
        return ProductListItem(
            name = pe.name,
            localId = offset.toLong(),
            price = price,
            oldPrice = oldPrice,
            discountBadgePrice = badgeDiscount,
            imageUrl = imageUrl,
            badge = badge,
            datePublication = date,
            distance = distance,
            showPayment = isPaymentAvailable,
            showVerified = pe.isVerified,
            isViewed = isViewed,
            isBordered = isPromoted,
            favInfo = info,
            transparencyModel = ProductItemTransparencyModel(isViewed),
            meta = meta,
            salaryText = salaryText
        )
    }

}
