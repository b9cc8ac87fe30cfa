/*
 * Tile row of a product feed: its identity is the product id in meta, while content equality
 * covers every field. The copy methods return changed copies for favourite and viewed updates and
 * leave the other fields as they are.
 */
package com.selmetec.youla.presentation.adapters.product.model

import com.selmetec.youla.design.view.branding.ProductBranding
import com.selmetec.youla.domain.model.badge.Badge
import com.selmetec.youla.presentation.model.AdapterItem

/**
 * A product of a feed shown as a tile.
 */
data class ProductTileItem(
    val name: String,
    val localId: Long,
    val price: String,
    val oldPrice: String?,
    val discountBadgePrice: String?,
    val imageUrl: String,
    val badge: Badge,
    val distance: String,
    val showPayment: Boolean,
    val showVerified: Boolean,
    override val favInfo: FavoriteInfo,
    val cellWidth: Int,
    val backgroundRes: Int,
    val rootContentPadding: Int,
    val isPromoted: Boolean,
    override val isViewed: Boolean,
    val productBranding: ProductBranding?,
    val transparencyModel: ProductItemTransparencyModel,
    val position: Int = 0,
    override val meta: ProductItemMeta,
    val salaryText: String? = null,
    val isBordered: Boolean = false
) : FeedProduct {

    override val id: String
        get() = meta.productId

    override fun shouldCompareContents(): Boolean = true

    /**
     * Two tiles with the same productId count as one item even if their price or favourite state
     * differ; those differences then show up as a content change.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is ProductTileItem && item.meta.productId == meta.productId

    /**
     * Data-class equality includes position and cellWidth, so a tile that only moved within the
     * feed also counts as changed.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    override fun copyWithFavInfo(newInfo: FavoriteInfo): ProductTileItem = copy(favInfo = newInfo)

    /**
     * transparencyModel is rebuilt from the new isViewed, so the two always agree in the copy.
     */
    override fun copyWithViewed(isViewed: Boolean): ViewedProductItem = copy(
        isViewed = isViewed,
        transparencyModel = ProductItemTransparencyModel(isViewed)
    )
}
