/*
 * List-row promoted item of the super kind. copyWithFavInfo builds a new instance in which
 * distance and publicationDate are unchanged and only the wrapped item is replaced.
 */
package com.selmetec.youla.adapters.item.product

import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo

data class PromotedSuperProductListItem(
    override val promotedItem: PromotedProductItem,
    override val distance: String,
    override val publicationDate: String
) : PromotedProductListItem(promotedItem, distance, publicationDate) {

    override fun copyWithFavInfo(newInfo: FavoriteInfo): PromotedProductListItem =
        copy(promotedItem = promotedItem.copyWithFavInfo(newInfo))
}
