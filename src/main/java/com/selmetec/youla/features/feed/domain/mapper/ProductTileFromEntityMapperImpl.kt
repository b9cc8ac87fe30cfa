/*
 * Builds a feed product tile from a product entity. It formats prices, picks a badge and formats
 * distance, then adds favorite info, optional branding, metadata and viewed state. Layout values
 * are taken from VhSettings. A BadgeCompatBuilder is created once per mapper and reused for every
 * tile that has no server badge.
 */
package com.selmetec.youla.features.feed.domain.mapper

import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.design.view.branding.ProductBranding
import com.selmetec.youla.domain.feed.VhSettings
import com.selmetec.youla.domain.mapper.ProductTileFromEntityMapper
import com.selmetec.youla.domain.model.badge.BadgeCompatBuilder
import com.selmetec.youla.domain.model.badge.toBadge
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.adapters.product.model.ProductItemTransparencyModel
import com.selmetec.youla.presentation.adapters.product.model.ProductTileItem
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ktx.getProductStatus
import com.selmetec.youla.viewedproduct.data.ViewedProductChecker
import kotlin.math.roundToInt

class ProductTileFromEntityMapperImpl(
    private val typeFormatter: Formatter,
    private val costFormatter: CostFormatter,
    rp: ResourceProvider,
    private val metaMapper: ProductEntityMetaMapper,
    private val vhSettings: VhSettings,
    private val favMapper: FavoriteFromProductEntityMapper,
    private val viewedProductChecker: ViewedProductChecker
) : ProductTileFromEntityMapper {

    private val badgeCompatBuilder = BadgeCompatBuilder(rp, vhSettings, typeFormatter)

    /**
     * Delegates to the indexed overload with index 0, leaving position to that overload's default.
     */
    override fun apply(pe: ProductEntity): ProductTileItem = apply(pe, 0L)

    override fun apply(
        pe: ProductEntity,
        index: Long,
        position: Int
    ): ProductTileItem {
        val priceWithDiscount = pe.discountedPrice
        val priceWithoutDiscount = pe.price
        val currencyCode = pe.priceText

        val priceString: String
        val oldPriceString: String?

        val branding: ProductBranding?
        if (priceWithoutDiscount != priceWithDiscount) {
            priceString = costFormatter.priceFormatter.format(priceWithDiscount, currencyCode)
            oldPriceString = costFormatter.priceFormatter.format(priceWithoutDiscount, currencyCode)
        } else {
            priceString = costFormatter.priceFormatter.format(priceWithoutDiscount, currencyCode)
            oldPriceString = null
        }
        val discountPercentString = typeFormatter.formatBadgeDiscount(pe.discount)

        // A badge supplied on the entity takes precedence. Only when it is missing or toBadge
        // yields null is one built from the status, block, sold and archive modes, distance,
        // payment, delivery and category.
        val badge = (pe.badge?.toBadge())
            ?: badgeCompatBuilder.build(
                    pe.getProductStatus(),
                    pe.blockMode,
                    pe.soldMode,
                    pe.archivationMode,
                    pe.distance.toInt(),
                    pe.distanceText,
                    pe.isPaymentAvailable,
                    pe.isDeliveryAvailable,
                    pe.category,
                    false)

        // Here the distance is rounded, while the fallback badge above receives it truncated with
        // toInt. For example, 2.7 becomes 3 here and 2 in the badge.
        val distanceMeters = typeFormatter.formatDistanceMeters(pe.distance.roundToInt(), pe.distanceText)
        val fav = favMapper.apply(pe)
        // Only promotionType 1 marks the tile as promoted.
        val isPromoted = 1 == pe.promotionType.toInt()
        val productBrandingEntity = pe.brandingEntity

        // Branding appears only when the settings enable it and the entity has branding data.
        // Either condition failing gives null.
        branding = if (vhSettings.showBranding) {
            productBrandingEntity.toProductBranding()
        } else {
            null
        }
        val meta = metaMapper.apply(pe)
        // A non-zero localOrder overrides the supplied index as the tile's localId. For example,
        // localOrder 5 gives localId 5 even at index 12, and localOrder 0 falls back to the index.
        val pos = if (pe.localOrder != 0) pe.localOrder.toLong() else index
        // The single viewed lookup feeds both isViewed and the transparency model, so the two
        // always agree.
        val isViewed = viewedProductChecker.isViewed(pe.id)

        return ProductTileItem(
            localId = pos,
            price = priceString,
            oldPrice = oldPriceString,
            discountBadgePrice = discountPercentString,
            imageUrl = pe.firstImgUrl,
            badge = badge,
            distance = distanceMeters,
            showPayment = pe.isPaymentAvailable,
            showVerified = pe.isVerified,
            position = position,
            cellWidth = typeFormatter.getCellWidth(),
            backgroundRes = vhSettings.backgroundRes,
            rootContentPadding = vhSettings.contentRootPadding,
            isPromoted = isPromoted,
            isViewed = isViewed,
            productBranding = branding,
            transparencyModel = ProductItemTransparencyModel(isViewed),
            meta = meta,
            salaryText = pe.salaryText,
            name = pe.name,
            favInfo = fav
        )
    }
}
