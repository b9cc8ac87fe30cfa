/*
 * Tile-layout wrappers around a PromotedProductItem, in three sealed variants. The base class
 * forwards identity, metadata, diff checks and viewed state to the wrapped item and delegates
 * FavInfoModel to it. Each variant adds only layout data. Each also overrides copyWithFavInfo, so
 * a favourite change yields a new wrapper of the same variant.
 */
package com.selmetec.youla.adapters.item.product

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.presentation.model.FavInfoModel
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo

/**
 * The constructor parameter is private here, and each data subclass redeclares promotedItem as its
 * own property, which is the one that copy() replaces.
 */
sealed class PromotedProductTileItem(
    private val promotedItem: PromotedProductItem
) : ViewedProductItem, FavInfoModel by promotedItem {

    override fun contentsTheSame(newItem: AdapterItem): Boolean {
        return promotedItem.contentsTheSame(newItem)
    }

    override fun copyWithViewed(isViewed: Boolean): ViewedProductItem {
        return promotedItem.copyWithViewed(isViewed)
    }

    override val id: String
        get() {
            return promotedItem.id
        }

    override val meta: AdapterItemMeta
        get() {
            return promotedItem.meta
        }

    override val isViewed: Boolean
        get() {
            return promotedItem.isViewed
        }

    override fun itemsTheSame(newItem: AdapterItem): Boolean {
        return promotedItem.itemsTheSame(newItem)
    }

    @Deprecated(
        "override contentsTheSame to true, when you don't need check contents",
        ReplaceWith("delete")
    )
    override fun shouldCompareContents(): Boolean {
        return promotedItem.shouldCompareContents()
    }

    data class Premium(
        val promotedItem: PromotedProductItem,
        val distance: String
    ) : PromotedProductTileItem(promotedItem) {

        override fun copyWithFavInfo(newInfo: FavoriteInfo): Premium {
            return copy(promotedItem = promotedItem.copyWithFavInfo(newInfo))
        }
    }

    /**
     * Lite has the same fields as Premium, and the two differ only by type, which a when over this
     * sealed class can tell apart.
     */
    data class Lite(
        val promotedItem: PromotedProductItem,
        val distance: String
    ) : PromotedProductTileItem(promotedItem) {

        override fun copyWithFavInfo(newInfo: FavoriteInfo): Lite {
            return copy(promotedItem = promotedItem.copyWithFavInfo(newInfo))
        }
    }

    /**
     * Besides distance, Super carries a drawable resource for the background and a dimension
     * resource for the root padding. Both are Android resource ids, not pixel values.
     */
    data class Super(
        val promotedItem: PromotedProductItem,
        val distance: String,
        @DrawableRes val backgroundRes: Int,
        @DimenRes val rootContentPadding: Int
    ) : PromotedProductTileItem(promotedItem) {

        override fun copyWithFavInfo(newInfo: FavoriteInfo): Super {
            return copy(promotedItem = promotedItem.copyWithFavInfo(newInfo))
        }
    }
}
