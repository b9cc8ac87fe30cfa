/*
 * This is a sealed family of tile-style promoted entries: Lite, Premium and Super. Each holds a
 * PromotedProductItem and hands it to the base constructor. The base keeps it privately and
 * delegates identity, viewed and favourite state, meta and diff checks to it. Each variant
 * overrides both copy methods to return the same variant with an updated inner item, so distance
 * and Super's resource ids survive the update.
 */
package com.selmetec.youla.presentation.adapters.product.model

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.model.AdapterItemMeta

/**
 * This private copy is what the base delegation reads. Each variant passes its own promotedItem
 * here, so the two always match at construction.
 */
sealed class PromotedProductTileItem(
    private val promotedItem: PromotedProductItem
) : FeedProduct {

    data class Lite(
        val promotedItem: PromotedProductItem,
        val distance: String
    ) : PromotedProductTileItem(promotedItem) {
        override fun copyWithViewed(isViewed: Boolean): Lite = copy(promotedItem = promotedItem.copyWithViewed(isViewed))

        override fun copyWithFavInfo(newInfo: FavoriteInfo): Lite = copy(promotedItem = promotedItem.copyWithFavInfo(newInfo))
    }

    data class Premium(
        val promotedItem: PromotedProductItem,
        val distance: String
    ) : PromotedProductTileItem(promotedItem) {
        override fun copyWithViewed(isViewed: Boolean): Premium = copy(promotedItem = promotedItem.copyWithViewed(isViewed))

        override fun copyWithFavInfo(newInfo: FavoriteInfo): Premium = copy(promotedItem = promotedItem.copyWithFavInfo(newInfo))
    }

    /**
     * backgroundRes must be a drawable resource id and rootContentPadding a dimension resource id,
     * as the annotations require.
     */
    data class Super(
        val promotedItem: PromotedProductItem,
        val distance: String,
        @DrawableRes val backgroundRes: Int,
        @DimenRes val rootContentPadding: Int
    ) : PromotedProductTileItem(promotedItem) {

        /**
         * The constructor is called directly with all four fields in order, which matches what
         * copy would produce.
         */
        override fun copyWithViewed(isViewed: Boolean): Super = Super(promotedItem.copyWithViewed(isViewed), distance, backgroundRes, rootContentPadding)

        override fun copyWithFavInfo(newInfo: FavoriteInfo): Super = Super(promotedItem.copyWithFavInfo(newInfo), distance, backgroundRes, rootContentPadding)
    }

    /**
     * These fallbacks return the bare promoted item and drop the tile variant. The variants in
     * this file override both of them.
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

    override fun itemsTheSame(item: AdapterItem): Boolean = promotedItem.itemsTheSame(item)

    @Deprecated(
        message = "override contentsTheSame to true, when you don't need check contents",
        replaceWith = ReplaceWith(expression = "delete")
    )
    override fun shouldCompareContents(): Boolean = promotedItem.shouldCompareContents()
}
