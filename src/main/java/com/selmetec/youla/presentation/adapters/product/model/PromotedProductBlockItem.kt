/*
 * Pairs a promoted feed item with its publication date and its price description text.
 */
package com.selmetec.youla.presentation.adapters.product.model

/**
 * FeedProduct calls go to the promotedItem passed to the constructor, even when a subclass
 * overrides the promotedItem property.
 */
sealed class PromotedProductBlockItem(
    open val promotedItem: PromotedProductItem,
    open val publicationDate: String,
    open val priceContentDescription: String
) : FeedProduct by promotedItem
