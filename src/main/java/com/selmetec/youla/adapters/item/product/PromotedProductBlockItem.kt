/*
 * Base for list entries that wrap a promoted product and add a publication date and a price
 * content description. Id, meta, viewed and favorite state, and diffing all pass straight to the
 * wrapped item. Subclasses only supply the extra texts.
 */
package com.selmetec.youla.adapters.item.product

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.presentation.model.FavInfoModel
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo

abstract class PromotedProductBlockItem protected constructor(
    open val promotedItem: PromotedProductItem,
    open val publicationDate: String,
    open val priceContentDescription: String
) : ViewedProductItem, FavInfoModel {

    override val id: String get() = promotedItem.id
    override val meta: AdapterItemMeta get() = promotedItem.meta
    override val isViewed: Boolean get() = promotedItem.isViewed
    /**
     * Returns whatever the wrapped item's copy returns, which is not a block item, so the date and
     * price description are not carried into the result.
     */
    override fun copyWithViewed(isViewed: Boolean): ViewedProductItem = promotedItem.copyWithViewed(isViewed)

    override val favInfo: FavoriteInfo get() = promotedItem.favInfo
    /**
     * Likewise returns the wrapped item's copy rather than a block item.
     */
    override fun copyWithFavInfo(newInfo: FavoriteInfo): AdapterItem = promotedItem.copyWithFavInfo(newInfo)

    @Deprecated(message = "override contentsTheSame to true, when you don't need check contents", replaceWith = ReplaceWith("delete"))
    override fun shouldCompareContents(): Boolean = promotedItem.shouldCompareContents()

    override fun itemsTheSame(item: AdapterItem): Boolean = promotedItem.itemsTheSame(item)
    override fun contentsTheSame(item: AdapterItem): Boolean = promotedItem.contentsTheSame(item)
}
