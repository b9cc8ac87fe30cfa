/*
 * Turns a feed product fragment plus optional analytics into a ProductBlockItem for the block
 * layout. Each map call derives status, prices, date and image locally, then delegates favorite
 * info, badge and meta to injected mappers. The same status is passed to both the badge and meta
 * mappers, so they see one value. The badge builder is created once per mapper instance from the
 * resource provider, settings and formatter.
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
import com.selmetec.youla.presentation.adapters.product.model.ProductBlockItem
import com.selmetec.youla.presentation.adapters.product.model.ProductItemTransparencyModel
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ktx.getProductStatus
import com.selmetec.youla.utils.ktx.hasDiscount

class ProductBlockFromFeedProductMapper(
    private val typeFormatter: Formatter,
    private val favMapper: FavoriteFromFeedProductMapper,
    private val badgeMapper: BadgeFromFeedProductMapper,
    private val metaMapper: MetaFromFeedProductMapper,
    rp: ResourceProvider,
    vhSettings: VhSettings
) : ProductFromFeedProductMapper<ProductBlockItem> {

    private val badgeCompatBuilder = BadgeCompatBuilder(rp, vhSettings, typeFormatter)

    override fun map(
        pe: FeedProduct,
        pa: ProductAnalytics?,
        offset: Int,
        isViewed: Boolean
    ): ProductBlockItem {
        val imageUrl = if (pe.images.isNotEmpty()) pe.images.first().image.url else ""
        val date = typeFormatter.productBlockTime(pe.location.city.cityName, pe.datePublished)
        val info = favMapper.map(pe, pa)
        // Without analytics the status falls back to 5.
        val productStatus = if (pa != null) pa.getProductStatus() else 5
        val price = pe.price.realPriceText
        // The original price is shown only when the price reports a discount; otherwise oldPrice
        // stays null.
        val oldPrice = if (pe.price.hasDiscount()) pe.price.origPriceText else null
        val priceContentDescription = typeFormatter.priceContentDescription(price)
        // A missing discount is formatted as 0.
        val badgeDiscount = typeFormatter.formatBadgeDiscount(pe.price.discount ?: 0)
        val badge = badgeMapper.map(pe, pa, productStatus, badgeCompatBuilder)
        // Only promotion type 1 draws the border; null analytics compares unequal and gives false.
        val isPromoted = pa?.promotionType == 1
        val meta = metaMapper.map(pe, pa, productStatus)

        // The feed offset becomes the local id, and isViewed drives both the viewed flag and the
        // transparency model.
        return ProductBlockItem(
            name = pe.name,
            localId = offset.toLong(),
            price = price,
            oldPrice = oldPrice,
            priceContentDesc = priceContentDescription,
            discountBadgePrice = badgeDiscount,
            datePublication = date,
            imageUrl = imageUrl,
            badge = badge,
            showPayment = pe.paymentAvailable,
            showVerified = pe.isVerified,
            isBordered = isPromoted,
            meta = meta,
            isViewed = isViewed,
            favInfo = info,
            transparencyModel = ProductItemTransparencyModel(isViewed)
        )
    }

}
