/*
 * Turns a feed product fragment plus optional analytics into a ProductTileItem for the grid
 * layout. Besides the shared price, badge, favorite and meta derivation, it reads view settings
 * for background, padding and whether branding is shown. It also asks the formatter for the cell
 * width. Status is computed once and passed to both the badge and meta mappers.
 */
package com.selmetec.youla.feed.product

import com.selmetec.youla.design.view.branding.ProductBranding
import com.selmetec.youla.domain.feed.VhSettings
import com.selmetec.youla.domain.model.badge.BadgeCompatBuilder
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.domain.utils.formatUserRating
import com.selmetec.youla.feed.product.api.BadgeFromFeedProductMapper
import com.selmetec.youla.feed.product.api.FavoriteFromFeedProductMapper
import com.selmetec.youla.feed.product.api.MetaFromFeedProductMapper
import com.selmetec.youla.feed.product.api.ProductFromFeedProductMapper
import com.selmetec.youla.fragment.FeedProduct
import com.selmetec.youla.fragment.ProductAnalytics
import com.selmetec.youla.presentation.adapters.product.model.ProductItemTransparencyModel
import com.selmetec.youla.presentation.adapters.product.model.ProductTileItem
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ktx.getProductStatus
import com.selmetec.youla.utils.ktx.hasDiscount

class ProductTileFromFeedProductMapper(
    private val typeFormatter: Formatter,
    rp: ResourceProvider,
    private val vhSettings: VhSettings,
    private val favMapper: FavoriteFromFeedProductMapper,
    private val badgeMapper: BadgeFromFeedProductMapper,
    private val metaMapper: MetaFromFeedProductMapper
) : ProductFromFeedProductMapper<ProductTileItem> {

    /**
     * Created once per mapper from the constructor's resources, settings and formatter, then
     * reused for every badge.
     */
    private val badgeCompatBuilder = BadgeCompatBuilder(rp, vhSettings, typeFormatter)

    override fun map(
        pe: FeedProduct,
        pa: ProductAnalytics?,
        offset: Int,
        isViewed: Boolean
    ): ProductTileItem {
        val imageUrl = if (pe.images.isNotEmpty()) pe.images.first().image.url else ""
        val info = favMapper.map(pe, pa)
        // Falls back to status 5 when analytics is missing.
        val productStatus = if (pa != null) pa.getProductStatus() else 5
        val price = pe.price.realPriceText
        val oldPrice = if (pe.price.hasDiscount()) pe.price.origPriceText else null
        // A null discount is formatted as 0.
        val badgeDiscount = typeFormatter.formatBadgeDiscount(pe.price.discount ?: 0)
        val distance = pe.distanceText
        val badge = badgeMapper.map(pe, pa, productStatus, badgeCompatBuilder)
        // Only promotion type 1 counts; with null analytics the comparison is false.
        val isPromoted = pa?.promotionType == 1
        // Branding is mapped only when settings enable it; a product with no branding also yields
        // null.
        val branding = if (vhSettings.showBranding) pe.branding.mapBranding() else null
        val meta = metaMapper.map(pe, pa, productStatus)
        val salaryText = pe.salaryText

        // The offset becomes localId, and the cell width is read from the formatter on each call.
        return ProductTileItem(
            name = pe.name,
            localId = offset.toLong(),
            price = price,
            oldPrice = oldPrice,
            discountBadgePrice = badgeDiscount,
            imageUrl = imageUrl,
            badge = badge,
            distance = distance,
            showPayment = pe.paymentAvailable,
            showVerified = pe.isVerified,
            favInfo = info,
            cellWidth = typeFormatter.getCellWidth(),
            backgroundRes = vhSettings.backgroundRes,
            rootContentPadding = vhSettings.contentRootPadding,
            isPromoted = isPromoted,
            isViewed = isViewed,
            productBranding = branding,
            transparencyModel = ProductItemTransparencyModel(isViewed),
            meta = meta,
            salaryText = salaryText
        )
    }

    /**
     * A null receiver returns null; otherwise the image URL is kept and the rating is formatted
     * for display.
     */
    private fun FeedProduct.Branding?.mapBranding(): ProductBranding? {
        return this?.run { ProductBranding(imageUrl, formatUserRating(rating)) }
    }
}
