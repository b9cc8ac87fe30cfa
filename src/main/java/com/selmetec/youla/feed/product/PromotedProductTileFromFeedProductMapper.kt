/*
 * Picks the tile variant for a promoted product from its analytics promotion type. The delegate
 * mapper builds the shared PromotedProductItem first, then each branch wraps it with the distance
 * text. Only the Super branch also takes a background resource and root padding from vhSettings.
 */
package com.selmetec.youla.feed.product

import com.selmetec.youla.domain.feed.VhSettings
import com.selmetec.youla.feed.product.api.ProductFromFeedProductMapper
import com.selmetec.youla.fragment.FeedProduct
import com.selmetec.youla.fragment.ProductAnalytics
import com.selmetec.youla.presentation.adapters.product.model.PromotedProductItem
import com.selmetec.youla.presentation.adapters.product.model.PromotedProductTileItem

class PromotedProductTileFromFeedProductMapper(
        private val vhSettings: VhSettings,
        private val productMapper: ProductFromFeedProductMapper<PromotedProductItem>
) : ProductFromFeedProductMapper<PromotedProductTileItem> {

    override fun map(pe: FeedProduct, pa: ProductAnalytics?, offset: Int, isViewed: Boolean): PromotedProductTileItem {
        // Built before the branch, so every variant wraps the same item.
        val item = productMapper.map(pe, pa, offset, isViewed)
        // promotion type 1 maps to the premium tile, 3 to the super tile
        return when (pa?.promotionType) {
            1 -> {
                PromotedProductTileItem.Premium(
                        promotedItem = item,
                        distance = pe.distanceText
                )
            }
            3 -> {
                PromotedProductTileItem.Super(
                        promotedItem = item,
                        distance = pe.distanceText,
                        backgroundRes = vhSettings.backgroundRes,
                        rootContentPadding = vhSettings.contentRootPadding
                )
            }
            else -> {
                // Any other value lands here, including null when there is no analytics, so
                // promotion type 2 or 0 gets the Lite tile.
                PromotedProductTileItem.Lite(
                        promotedItem = item,
                        distance = pe.distanceText
                )
            }
        }
    }

}
