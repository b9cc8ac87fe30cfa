/*
 * Product entry for an adapter list: identity comes from meta.productId, content equality comes
 * from data-class equals over every constructor property, and the copy helpers return new
 * instances when the viewed state or favorite info changes.
 */
package com.selmetec.youla.presentation.adapters.product.model

import com.selmetec.youla.design.view.branding.ProductBranding
import com.selmetec.youla.domain.model.badge.Badge
import com.selmetec.youla.presentation.model.AdapterItem

data class ProductItem(
        val name: String,
        val localId: Long,
        val price: String,
        val oldPrice: String?,
        val discountBadgePrice: String?,
        val imageUrl: String,
        val badge: Badge,
        val showPayment: Boolean,
        val showVerified: Boolean,
        val productBranding: ProductBranding? = null,
        val transparencyModel: ProductItemTransparencyModel,
        override val isViewed: Boolean,
        override val favInfo: FavoriteInfo,
        override val meta: ProductItemMeta,
        val salaryText: String? = null
) : FeedProduct {
    override val id: String
        get() = meta.productId

    override fun itemsTheSame(item: AdapterItem): Boolean {
        // Accepts any FeedProduct, so a different product type with the same productId counts as
        // the same entry.
        return item is FeedProduct && id == item.id
    }

    @Deprecated("override contentsTheSame to true, when you don't need check contents", ReplaceWith(expression = "delete"))
    override fun shouldCompareContents(): Boolean {
        return super.shouldCompareContents()
    }

    override fun contentsTheSame(item: AdapterItem): Boolean {
        // Data-class equals covers every constructor property, and an item of another class is
        // never equal.
        return this == item
    }

    override fun copyWithViewed(isViewed: Boolean): ViewedProductItem {
        // Rebuilds transparencyModel from the same flag so that it stays consistent with isViewed.
        return copy(transparencyModel = ProductItemTransparencyModel(isViewed), isViewed = isViewed)
    }

    override fun copyWithFavInfo(newInfo: FavoriteInfo): ProductItem {
        return copy(favInfo = newInfo)
    }

}
