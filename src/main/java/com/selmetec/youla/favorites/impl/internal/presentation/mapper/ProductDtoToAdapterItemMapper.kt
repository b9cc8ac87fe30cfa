/*
 * Turns a domain Product into the ProductTileItem shown in the favorites list.
 * mapProductToAdapterItem is the single public entry point: it formats prices, distance and
 * discount, picks a badge and sets the tile's transparency. It hands favorite-icon state and the
 * meta record to private helpers. Each of the three places that need the product status computes
 * it separately from the same six flags via ProductStatusCalculator, so they agree. Tile layout
 * values come from the qualifier-injected VhSettings.
 */
package com.selmetec.youla.favorites.impl.internal.presentation.mapper

import com.selmetec.youla.design.view.branding.ProductBranding
import com.selmetec.youla.domain.feed.VhSettings
import com.selmetec.youla.domain.interactor.ProductStatusCalculator
import com.selmetec.youla.domain.model.badge.BadgeCompatBuilder
import com.selmetec.youla.domain.model.badge.toBadge
import com.selmetec.youla.domain.model.product.Product
import com.selmetec.youla.domain.provider.MyUserIdProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.domain.utils.formatUserRating
import com.selmetec.youla.favorites.impl.di.qualifier.FavoritesTabQualifier
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta
import com.selmetec.youla.presentation.adapters.product.model.ProductItemTransparencyModel
import com.selmetec.youla.presentation.adapters.product.model.ProductTileItem
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.Formatter
import javax.inject.Inject

internal class ProductDtoToAdapterItemMapper @Inject constructor(
        private val formatter:   Formatter,
        private val costFormatter: CostFormatter,
        @FavoritesTabQualifier
        private val vhSettings: VhSettings,
        private val myUserIdProvider: MyUserIdProvider,
        resourceProvider: ResourceProvider,
) {

    /**
     * Built once per mapper from the injected dependencies and used only as the fallback badge
     * source when a product carries no badge of its own.
     */
    private val badgeCompatBuilder = BadgeCompatBuilder(resourceProvider, vhSettings, formatter)

    /**
     * Returns null when the product has no branding entity, so the tile gets no branding;
     * otherwise pairs its image with the formatted rating.
     */
    private fun mapBranding(pe: Product): ProductBranding? {
        return pe.brandingEntity?.let {
            ProductBranding(it.image, formatUserRating(it.rating))
        }
    }

    /**
     * Decides whether the favorite heart is shown and how it is labelled; the favorite flag itself
     * is passed through unchanged.
     */
    private fun buildFavoriteInfo(pe: Product): FavoriteInfo {
        val isFav = pe.isFavorite
        // A null ownerId counts as the owner only if the provider also returns null.
        val isOwner = pe.ownerId == myUserIdProvider.getValue()
        var isFavoriteEnabled = vhSettings.allFavoriteEnabled
        val status = ProductStatusCalculator.calculate(
                isDeleted = pe.isDeleted,
                isBlocked = pe.isBlocked,
                isSold = pe.isSold,
                isMasterExists = pe.isMasterExists,
                isArchived = pe.isArchived,
                isExpiring = pe.isExpiring
        )

        // For status 5 or any expiring product the global setting is ignored: the icon shows only
        // if favoriteEnabled is on and the viewer is not the owner. For example, an owner viewing
        // their own expiring listing gets no icon even when allFavoriteEnabled is true.
        if (status == 5 || pe.isExpiring) {
            isFavoriteEnabled = vhSettings.favoriteEnabled && !isOwner
        }

        return FavoriteInfo(
                isFavorite = isFav,
                isFavIconShown = isFavoriteEnabled,
                favDescription = formatter.formatFavoriteLabel(isFav)
        )
    }

    /**
     * Packs raw product fields plus the computed status into the tile's meta record; the arguments
     * are positional, so their order must match the ProductItemMeta constructor.
     */
    private fun buildItemMeta(pe: Product): ProductItemMeta {
        val status = ProductStatusCalculator.calculate(
                isDeleted = pe.isDeleted,
                isBlocked = pe.isBlocked,
                isSold = pe.isSold,
                isMasterExists = pe.isMasterExists,
                isArchived = pe.isArchived,
                isExpiring = pe.isExpiring
        )

        val productId = pe.productId
        val productName = pe.productName
        val isCanBuy: Boolean = pe.isCanBuy
        val category: String = pe.category
        val subcategory: String? = pe.subcategory
        val ownerId: String? = pe.ownerId

        val engine = pe.engine
        val type = pe.type
        val linkedId = pe.linkedId
        val promotionType: Int = pe.promotionType.toInt()

        val productPrice = pe.productPrice
        val productFirstImgUrl: String = pe.productFirstImgUrl
        val isSold: Boolean = pe.isSold
        val isBlocked: Boolean = pe.isBlocked
        val isArchived: Boolean = pe.isArchived
        val isDeleted: Boolean = pe.isDeleted
        val isExpiring: Boolean = pe.isExpiring
        val discountedPrice: Long = pe.discountedPrice
        val discount: Int = pe.discount
        val priceText: String = pe.priceText

        // The last two positional arguments are fixed as null and false for every favorites tile.
        return ProductItemMeta(
                productId,
                productName,
                isCanBuy,
                category,
                subcategory,
                ownerId,
                engine,
                type,
                linkedId,
                status,
                promotionType,
                productPrice,
                productFirstImgUrl,
                isSold,
                isBlocked,
                isDeleted,
                isArchived,
                isExpiring,
                discountedPrice,
                discount,
                priceText,
                null,
                false)
    }

    /**
     * Builds one tile; index is used only as the tile's localId.
     */
    fun mapProductToAdapterItem(
            index: Int,
            pe: Product,
    ): AdapterItem {
        val discountedPrice: Long = pe.discountedPrice
        val productPrice: Long = pe.productPrice
        val status = ProductStatusCalculator.calculate(
                isDeleted = pe.isDeleted,
                isBlocked = pe.isBlocked,
                isSold = pe.isSold,
                isMasterExists = pe.isMasterExists,
                isArchived = pe.isArchived,
                isExpiring = pe.isExpiring
        )

        val priceText = pe.priceText
        // When a discount exists, the discounted price becomes the main price and the regular
        // price becomes the old one: a price of 1000 with a discountedPrice of 800 gives price 800
        // and oldPrice 1000, while equal values give price 1000 and no oldPrice.
        val formattedCost: String?
        val discountCost: String?

        if (productPrice != discountedPrice) {
            formattedCost = costFormatter.priceFormatter.format(discountedPrice, priceText)
            discountCost = costFormatter.priceFormatter.format(productPrice, priceText)
        } else {
            formattedCost = costFormatter.priceFormatter.format(productPrice, priceText)
            discountCost = null
        }

        val discount = formatter.formatBadgeDiscount(pe.discount)
        // Empty string when the image list is null or empty, or when its first entry has no link.
        val imgUrl = pe.imageList?.firstOrNull()?.link.orEmpty()

        // A badge sent with the product wins; only without one is a badge built from the status
        // and modes, always as a non-partner product.
        val badge = pe.badge?.toBadge() ?: badgeCompatBuilder.build(
                status = status,
                blockMode = pe.blockMode,
                soldMode = pe.soldMode,
                archiveMode = pe.archivationMode,
                distance = pe.distance.toInt(),
                distanceText = pe.distanceText,
                paymentAvailable = pe.isPaymentAvailable,
                deliveryAvailable = pe.isDeliveryAvailable,
                categoryId = pe.category,
                isPartnerProduct = false
        )

        // Uses the same Int-converted distance that the badge builder received.
        val distance = formatter.formatDistanceMeters(pe.distance.toInt(), pe.distanceText)
        val favoriteInfo = buildFavoriteInfo(pe)
        // Statuses 0, 1 and 3 are shown semi-transparent
        val alpha = when (status) {
            // 128 is half of the full 255 opacity.
            0, 1, 3 -> 128
            else -> 255
        }

        // isViewed is always false, and isPromoted is true only when promotionType equals 1.
        return ProductTileItem(
                name = pe.productName,
                localId = index.toLong(),
                price = formattedCost,
                oldPrice = discountCost,
                discountBadgePrice = discount,
                imageUrl = imgUrl,
                badge = badge,
                distance = distance,
                showPayment = pe.isPaymentAvailable,
                showVerified = pe.isVerified,
                favInfo = favoriteInfo,
                cellWidth = formatter.getCellWidth(),
                backgroundRes = vhSettings.backgroundRes,
                rootContentPadding = vhSettings.contentRootPadding,
                isPromoted = 1 == pe.promotionType.toInt(),
                isViewed = false,
                productBranding = mapBranding(pe),
                transparencyModel = ProductItemTransparencyModel(alpha),
                meta = buildItemMeta(pe),
                salaryText = pe.salaryText,
        )
    }

}
