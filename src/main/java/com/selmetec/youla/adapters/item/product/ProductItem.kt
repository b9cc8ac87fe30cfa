/*
 * Describes one product card in a list: its display texts, image, badge, flags, favorite and
 * viewed state, and per-part alpha values. The copy methods return new instances and leave this
 * one unchanged. List diffing identifies a card by the product id taken from its meta.
 */
package com.selmetec.youla.adapters.item.product

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.domain.model.badge.Badge
import com.selmetec.youla.presentation.model.FavInfoModel
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.presentation.model.ProductBranding
import com.selmetec.youla.presentation.model.ProductItemMeta
import com.selmetec.youla.presentation.model.YProduct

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
) :
        AdapterItem,
        FavInfoModel,
        ViewedProductItem {

    override fun copyWithFavInfo(newInfo: FavoriteInfo) =
        this.copy(favInfo = newInfo)

    /**
     * Rebuilds the alpha values from the new flag, so transparency always matches isViewed; any
     * custom alphas set earlier are replaced.
     */
    override fun copyWithViewed(isViewed: Boolean): ViewedProductItem =
        this.copy(
            transparencyModel = ProductItemTransparencyModel(isViewed),
            isViewed = isViewed
        )

    override val id: String
        get() = this.meta.productId

    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is YProduct && this.id == item.id

    /**
     * Uses data-class equality, so every constructor field must match, including favInfo and
     * transparencyModel.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean =
        this == item
}
