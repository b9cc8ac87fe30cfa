/*
 * Immutable product row for a feed list. Adapter diffing treats rows as the same item when their
 * meta.productId values match, and compares their contents with data-class equality over every
 * constructor field. Favourite and viewed changes produce new copies through the copy helpers and
 * never alter an existing instance.
 */
package com.selmetec.youla.presentation.adapters.product.model

import com.selmetec.youla.domain.model.badge.Badge
import com.selmetec.youla.presentation.model.AdapterItem

data class ProductListItem(
        val name: String,
        val localId: Long,
        val price: String,
        val oldPrice: String?,
        val discountBadgePrice: String?,
        val imageUrl: String,
        val badge: Badge,
        val datePublication: String,
        val distance: String,
        val showPayment: Boolean,
        val showVerified: Boolean,
        override val isViewed: Boolean,
        val isBordered: Boolean,
        override val favInfo: FavoriteInfo,
        val transparencyModel: ProductItemTransparencyModel,
        override val meta: ProductItemMeta,
        val salaryText: String? = null
) : FeedProduct {

    override fun copyWithFavInfo(newInfo: FavoriteInfo): ProductListItem
            = copy(favInfo = newInfo)

    /**
     * Delegates to meta.productId, so it returns the same key that itemsTheSame compares.
     */
    override val id: String get() = meta.productId

    /**
     * Only meta.productId decides identity, so rows with equal product ids but different localId
     * or price count as the same item.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
            item is ProductListItem && item.meta.productId == meta.productId

    /**
     * Data-class equality includes salaryText and transparencyModel, so any field change redraws
     * the row.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean =
            this == item

    /**
     * Keeps the transparency model in step with the flag; for example, copyWithViewed(true) stores
     * ProductItemTransparencyModel(true) as well.
     */
    override fun copyWithViewed(isViewed: Boolean): ViewedProductItem {
        return copy(
                isViewed = isViewed,
                transparencyModel = ProductItemTransparencyModel(isViewed)
        )
    }

    @Deprecated(message = "override contentsTheSame to true, when you don't need check contents", replaceWith = ReplaceWith("delete"))
    override fun shouldCompareContents()
            = super.shouldCompareContents()
}
