/*
 * This is a sealed base for list-style promoted entries that carry distance and publication date
 * text beside a PromotedProductItem. Every FeedProduct member delegates to that promoted item. The
 * properties are open so that subclasses can redeclare them as their own constructor values.
 */
package com.selmetec.youla.presentation.adapters.product.model

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta

sealed class PromotedProductListItem(
    open val promotedItem: PromotedProductItem,
    open val distance: String,
    open val publicationDate: String
) : FeedProduct {

    /**
     * Both copy methods return the inner promoted item, not a list item. The result therefore no
     * longer carries distance or publicationDate.
     */
    override fun copyWithViewed(isViewed: Boolean): ViewedProductItem = promotedItem.copyWithViewed(isViewed)

    override fun copyWithFavInfo(newInfo: FavoriteInfo): AdapterItem = promotedItem.copyWithFavInfo(newInfo)

    override val id: String get() = promotedItem.id

    override fun contentsTheSame(item: AdapterItem): Boolean = promotedItem.contentsTheSame(item)

    override val isViewed: Boolean get() = promotedItem.isViewed

    override val favInfo: FavoriteInfo get() = promotedItem.favInfo

    override val meta: AdapterItemMeta get() {
        return promotedItem.meta
    }

    /**
     * Identity comes from the inner product, so list and non-list forms of one product share an
     * id.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean = promotedItem.itemsTheSame(item)

    @Deprecated(
        message = "override contentsTheSame to true, when you don't need check contents",
        replaceWith = ReplaceWith(expression = "delete")
    )
    override fun shouldCompareContents(): Boolean = promotedItem.shouldCompareContents()
}
