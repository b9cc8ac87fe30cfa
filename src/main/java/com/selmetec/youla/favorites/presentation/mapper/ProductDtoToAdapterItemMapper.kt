/*
 * Turns a Product into the ProductTileItem shown in the favorites tab. mapProductToAdapterItem is
 * the public entry: it formats prices, distance and discount, and picks a badge. It hands favorite
 * state, branding and item metadata to the private builders. Product status is computed from the
 * same six flags wherever it is needed, so the tile, its favorite toggle and its metadata agree.
 * Layout values and favorite switches come from the vhSettings bound to this tab.
 */
package com.selmetec.youla.favorites.presentation.mapper

import com.selmetec.youla.adapters.item.product.ProductItemTransparencyModel
import com.selmetec.youla.adapters.item.product.ProductTileItem
import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.interactor.ProductStatusCalculator
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.Product
import com.selmetec.youla.models.badge.BadgeCompatBuilder
import com.selmetec.youla.models.badge.toBadge
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.presentation.model.ProductBranding
import com.selmetec.youla.presentation.model.ProductItemMeta
import com.selmetec.youla.providers.MyUserIdProvider
import com.selmetec.youla.saved_search.savedsearches.di.qualifier.FavoritesTabQualifier
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.Formatter
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.formatUserRating
import javax.inject.Inject

class ProductDtoToAdapterItemMapper @Inject constructor(
	private val formatter: Formatter,
	private val costFormatter: CostFormatter,
	@FavoritesTabQualifier
	private val vhSettings: VhSettings,
	private val myUserIdProvider: MyUserIdProvider,
	resourceProvider: ResourceProvider,
) {
	/**
	 * Built once per mapper and reused for every product that has no badge of its own.
	 */
	private val badgeCompatBuilder = BadgeCompatBuilder(resourceProvider, vhSettings, formatter)

	/**
	 * Returns null when brandingEntity is null; otherwise pairs its image with the formatted
	 * rating.
	 */
	private fun buildBranding(pe: Product): ProductBranding? {
		return pe.brandingEntity?.let { ProductBranding(it.image, formatUserRating(it.rating)) }
	}

	/**
	 * When status is 5 or the product is expiring, the toggle is enabled only if favoriteEnabled
	 * is set and the viewer is not the owner; otherwise allFavoriteEnabled decides. For example,
	 * an expiring item whose ownerId equals the current user id gets a disabled toggle.
	 */
	private fun buildFavoriteInfo(pe: Product): FavoriteInfo {
		val favorite = pe.isFavorite
		return vhSettings.run {
			val isOwner = pe.ownerId == myUserIdProvider.value
			val isFavoriteEnabled = when {
				ProductStatusCalculator.calculate(
					pe.isDeleted,
					pe.isBlocked,
					pe.isSold,
					pe.isMasterExists,
					pe.isArchived,
					pe.isExpiring
				) == 5,
				pe.isExpiring -> run {
					favoriteEnabled && isOwner.not()
				}
				else -> allFavoriteEnabled
			}

			FavoriteInfo(
				isFavorite = favorite,
				favoriteEnabled = isFavoriteEnabled,
				label = formatter.formatFavoriteLabel(favorite)
			)
		}

	}

	private fun buildItemMeta(pe: Product): ProductItemMeta {
		// Uses the same flags in the same order as the other calls, so this status matches the
		// tile's.
		val status = ProductStatusCalculator.calculate(
			pe.isDeleted,
			pe.isBlocked,
			pe.isSold,
			pe.isMasterExists,
			pe.isArchived,
			pe.isExpiring
		)
		// masterId is taken from linkedId, and promotionType is narrowed to Int.
		return ProductItemMeta(
			productId = pe.productId,
			productName = pe.productName,
			isCanBuy = pe.isCanBuy,
			categoryId = pe.category,
			subCategoryId = pe.subcategory,
			ownerId = pe.ownerId,
			engine = pe.engine,
			type = pe.type,
			masterId = pe.linkedId,
			productStatus = status,
			promotionType = pe.promotionType.toInt(),
			productPrice = pe.productPrice,
			productFirstImageUrl = pe.productFirstImgUrl,
			isSold = pe.isSold,
			isBlocked = pe.isBlocked,
			isArchived = pe.isArchived,
			isExpiring = pe.isExpiring,
			isDeleted = pe.isDeleted,
			discountedPrice = pe.discountedPrice,
			discount = pe.discount,
			productPriceText = pe.priceText
		)
	}

	fun mapProductToAdapterItem(index: Int, pe: Product): AdapterItem {
		val discountedPrice = pe.discountedPrice
		val productPrice = pe.productPrice
		// This status feeds the locally built badge and the image transparency.
		val status = ProductStatusCalculator.calculate(
			pe.isDeleted,
			pe.isBlocked,
			pe.isSold,
			pe.isMasterExists,
			pe.isArchived,
			pe.isExpiring
		)
		val pricetext = pe.priceText
		// The list index, not productId, becomes the tile id. The link is empty when there is no
		// first image. A badge sent with the product wins over one built locally with distance
		// hidden. isCanBuy mirrors isPaymentAvailable. Statuses 0, 1 and 3 dim the image to alpha
		// 128 instead of 255.
		return ProductTileItem(
			productName = pe.productName,
			id = index.toLong(),
			price = if (productPrice != discountedPrice) {
				costFormatter.priceFormatter.format(discountedPrice, pricetext)
			} else {
				costFormatter.priceFormatter.format(productPrice, pricetext)
			},
			oldPrice = if (productPrice != discountedPrice) {
				costFormatter.priceFormatter.format(productPrice, pricetext)
			} else {
				null
			},
			discount = formatter.formatBadgeDiscount(pe.discount),
			link = pe.imageList?.getOrNull(0)?.link ?: "",
			badge = pe.badge?.toBadge()
				?: badgeCompatBuilder.build(
					status = status,
					blockMode = pe.blockMode,
					soldMode = pe.soldMode,
					archiveMode = pe.archivationMode,
					distance = pe.distance.toInt(),
					distanceText = pe.distanceText,
					paymentAvailable = pe.isPaymentAvailable,
					deliveryAvailable = pe.isDeliveryAvailable,
					categoryId = pe.category,
					showDistance = false
				),
			distance = formatter.formatDistanceMeters(pe.distance.toInt(), pe.distanceText),
			isCanBuy = pe.isPaymentAvailable,
			isVerified = pe.isVerified,
			favInfo = buildFavoriteInfo(pe),
			cellWidth = formatter.getCellWidth(),
			bgRes = vhSettings.backgroundRes,
			padding = vhSettings.contentRootPadding,
			isPromoted = 1 == pe.promotionType.toInt(),
			isHighlighted = false,
			branding = buildBranding(pe),
			imageTransModel = ProductItemTransparencyModel(
				transparency = if (status == 0 || status == 1 || status == 3) 128 else 255,
			),
			itemMeta = buildItemMeta(pe),
			salary = pe.salaryText,
		)
	}
}
