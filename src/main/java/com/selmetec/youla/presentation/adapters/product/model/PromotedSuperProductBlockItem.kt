package com.selmetec.youla.presentation.adapters.product.model

/**
 * This is a block entry for a super promotion. Its copy methods rebuild it through the data-class
 * copy, updating only the inner PromotedProductItem and keeping publicationDate and
 * priceContentDescription.
 */
data class PromotedSuperProductBlockItem(
    override val promotedItem: PromotedProductItem,
    override val publicationDate: String,
    override val priceContentDescription: String
) : PromotedProductBlockItem(promotedItem, publicationDate, priceContentDescription) {
    override fun copyWithViewed(isViewed: Boolean): ViewedProductItem = copy(promotedItem = promotedItem.copyWithViewed(isViewed))

    override fun copyWithFavInfo(newInfo: FavoriteInfo): PromotedProductBlockItem = copy(promotedItem = promotedItem.copyWithFavInfo(newInfo))
}
