/*
 * A promoted list item whose viewed and favorite copies change only the wrapped promotedItem and
 * keep distance and publicationDate as they are.
 */
package com.selmetec.youla.presentation.adapters.product.model

data class PromotedSuperProductListItem(
        override val promotedItem: PromotedProductItem,
        override val distance: String,
        override val publicationDate: String
    ): PromotedProductListItem(promotedItem, distance, publicationDate) {

    /**
     * The data-class copy keeps this subclass, so callers get the super variant back.
     */
    override fun copyWithViewed(isViewed: Boolean): ViewedProductItem = copy(promotedItem = promotedItem.copyWithViewed(isViewed))

    override fun copyWithFavInfo(newInfo: FavoriteInfo): PromotedProductListItem = copy(promotedItem = promotedItem.copyWithFavInfo(newInfo))
}
