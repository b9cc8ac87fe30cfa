/*
 * Base for list-row wrappers around a PromotedProductItem. Identity, metadata, diff checks and
 * viewed state are all read from the wrapped item, and FavInfoModel members are delegated to it,
 * so subclasses only add display strings such as distance and publication date.
 */
package com.selmetec.youla.adapters.item.product

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.presentation.model.FavInfoModel

sealed class PromotedProductListItem(
    open val promotedItem: PromotedProductItem,
    open val distance: String,
    open val publicationDate: String
) : ViewedProductItem, FavInfoModel by promotedItem {

    override val id: String get() = promotedItem.id

    override val meta: AdapterItemMeta get() = promotedItem.meta

    /**
     * Whether two rows are the same item is decided only by the wrapped item; the wrapper adds no
     * identity of its own.
     */
    override fun itemsTheSame(newItem: AdapterItem): Boolean =
        promotedItem.itemsTheSame(newItem)

    override fun contentsTheSame(newItem: AdapterItem): Boolean =
        promotedItem.contentsTheSame(newItem)

    @Deprecated(
        "override contentsTheSame to true, when you don't need check contents",
        ReplaceWith("delete")
    )
    override fun shouldCompareContents(): Boolean =
        promotedItem.shouldCompareContents()

    override fun copyWithViewed(isViewed: Boolean): ViewedProductItem =
        promotedItem.copyWithViewed(isViewed)

    override val isViewed: Boolean
        get() = promotedItem.isViewed
}
