/*
 * Holds everything one product tile needs to render, as an immutable adapter item. The list
 * adapter matches rows by stableId, which is derived from localId, and compares their contents by
 * data-class equality. A favorite change is applied by copyWithFavInfo, which returns a new item.
 */
package com.selmetec.youla.adapters.item.product

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.entity.Badge
import com.selmetec.youla.presentation.model.FavInfoModel
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.presentation.model.ProductMeta
import com.selmetec.youla.utils.ViewType

data class ProductTileItem(
    val name: String,
    private val localId: Long,
    val price: String,
    val oldPrice: String?,
    val discountBadgePrice: String?,
    val imageUrl: String,
    val badge: Badge,
    private val distance: String,
    val showPayment: Boolean,
    val showVerified: Boolean,
    override val favInfo: FavoriteInfo,
    private val cellWidth: Int,
    val backgroundRes: Int,
    val rootContentPadding: Int,
    val isBordered: Boolean,
    override val meta: ProductMeta
) : AdapterItem, FavInfoModel {

    /**
     * Body property, so it is left out of the generated equals; copy() runs this initializer again
     * with the same localId.
     */
    override val stableId: Long = ViewType.generateStableId(this, localId.hashCode())

    override val id: String
        get() = meta.productId

    override fun shouldCompareContents(): Boolean = true

    /**
     * Rows only count as the same item when both are ProductTileItem instances with equal
     * stableId.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is ProductTileItem && stableId == item.stableId

    /**
     * Generated equality covers every constructor property, private ones included, so any field
     * change counts as a content change.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean = this == item

    override fun copyWithFavInfo(newInfo: FavoriteInfo): ProductTileItem =
        copy(favInfo = newInfo)
}
