/*
 * Holds the display data for one product card and implements FeedProduct, so adapter code can
 * compare it with other items and get updated copies when its favorite or viewed state changes.
 */
package com.selmetec.youla.presentation.adapters.product.model

import com.selmetec.youla.domain.model.badge.Badge
import com.selmetec.youla.presentation.model.AdapterItem

/**
 * The product block item.
 *
 * @property badge the badge for the product
 * @property isBordered the flag, that indicates, is the product card required to be bordered
 */
data class ProductBlockItem(
    val name: String,
    val localId: Long,
    val price: String,
    val oldPrice: String?,
    val priceContentDesc: String,
    val discountBadgePrice: String?,
    val datePublication: String,
    val imageUrl: String,

    val badge: Badge,
    val showPayment: Boolean,
    val showVerified: Boolean,
    val isBordered: Boolean,
    override val meta: ProductItemMeta,
    override val isViewed: Boolean,
    override val favInfo: FavoriteInfo,
    val transparencyModel: ProductItemTransparencyModel,
    val salaryText: String? = null
) : FeedProduct {
    /**
     * The id is read from meta, so id and itemsTheSame use the same product key.
     */
    override val id: String
        get() = meta.productId

    override fun shouldCompareContents(): Boolean = true

    /**
     * Matches by product id only, so a card whose price or favorite state changed still counts as
     * the same item.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        (item is ProductBlockItem && item.meta.productId == this.meta.productId)

    /**
     * Data-class equality compares every constructor field, so any change, even to favInfo or
     * isViewed, counts as new content.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    override fun copyWithFavInfo(newInfo: FavoriteInfo): ProductBlockItem = copy(favInfo = newInfo)

    /**
     * Rebuilds transparencyModel from the new flag so it stays in step with isViewed; copying
     * isViewed alone would leave the two out of sync.
     */
    override fun copyWithViewed(isViewed: Boolean): ViewedProductItem = copy(
            isViewed = isViewed,
            transparencyModel = ProductItemTransparencyModel(isViewed)
    )
}
