/*
 * Builds favorite info for a product list entry, where the heart's shown state and its label
 * depend on whether favorites may be shown.
 */
package com.selmetec.youla.product.island.presentation.mapper.card

import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.utils.Formatter

import javax.inject.Inject

class ProductCardFavoriteMapper @Inject constructor(
    private val formatter: Formatter
) {

    fun map(item: ProductBlock.ProductList.ProductBlockItem): FavoriteInfo {
        // An item counts as favorite only when favorites can be shown, so isFavorite true with
        // canShowFavorites false gives false, and the label is formatted from that combined value.
        val isFavorite = item.canShowFavorites && item.isFavorite
        return FavoriteInfo(
            isFavorite = isFavorite,
            isFavIconShown = item.canShowFavorites,
            favDescription = formatter.formatFavoriteLabel(isFavorite)
        )
    }
}
