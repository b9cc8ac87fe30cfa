/*
 * Block-layout promoted item of the super kind. It adds only a favourite-info copy to its base,
 * which keeps publicationDate and priceContentDescription and swaps just the wrapped item.
 */
package com.selmetec.youla.adapters.item.product

import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo

data class PromotedSuperProductBlockItem(
    override val promotedItem: PromotedProductItem,
    override val publicationDate: String,
    override val priceContentDescription: String
) : PromotedProductBlockItem(promotedItem, publicationDate, priceContentDescription) {

    override fun copyWithFavInfo(newInfo: FavoriteInfo): PromotedProductBlockItem {
        return copy(promotedItem = promotedItem.copyWithFavInfo(newInfo))
    }
}
