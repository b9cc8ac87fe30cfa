/*
 * Immutable feed list item for one product card, identified by its product id. Copy helpers return
 * updated items for viewed and favorite state rather than changing this one.
 */
package com.selmetec.youla.product.presentation.adapter

import com.selmetec.youla.domain.model.badge.Badge
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.presentation.adapters.product.model.FeedProduct
import com.selmetec.youla.presentation.adapters.product.model.ProductItemTransparencyModel
import com.selmetec.youla.presentation.adapters.product.model.ViewedProductItem
import com.selmetec.youla.presentation.model.AdapterItem

data class ProductCardAdapterItem(
    val productId: String,
    val name: String,
    val price: String,
    val oldPrice: String?,
    val imageUrl: String,
    val isSafeDeal: Boolean,
    val discountBadge: String?,
    val bottomBadge: Badge?,
    override val favInfo: FavoriteInfo,
    override val isViewed: Boolean,
    val transparencyModel: ProductItemTransparencyModel
) : ProductAdapterItem(), FeedProduct {

    override val id: String get() = productId

    override fun itemsTheSame(item: AdapterItem): Boolean {
        // Two cards are the same item only when both are cards with equal productId, so a price or
        // badge change is diffed as new content for the same row.
        return item is ProductCardAdapterItem && this.productId == item.productId
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }

    override fun copyWithViewed(isViewed: Boolean): ViewedProductItem {
        // The transparency model is rebuilt from the same flag, so the copy's isViewed and its
        // model always agree.
        return copy(
            isViewed = isViewed,
            transparencyModel = ProductItemTransparencyModel(isViewed = isViewed)
        )
    }

    override fun copyWithFavInfo(newInfo: FavoriteInfo): ProductCardAdapterItem {
        return copy(favInfo = newInfo)
    }

}
