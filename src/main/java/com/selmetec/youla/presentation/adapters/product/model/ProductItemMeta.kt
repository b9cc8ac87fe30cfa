/*
 * Holds the listing fields that one product item carries and implements ProductMeta through
 * productId. It adds one derived flag, isPaidAd, computed from promotionType.
 */
package com.selmetec.youla.presentation.adapters.product.model

import com.selmetec.youla.presentation.model.ProductMeta

/**
 * As a data class, equals and copy cover every listed field, so two items with the same productId
 * but any other differing field are unequal.
 */
data class ProductItemMeta(
    override val productId: String,
    val productName: String?,
    val productCanBuy: Boolean,
    val categoryId: String?,
    val subCategoryId: String?,
    val ownerId: String?,
    val engine: String?,
    val type: String?,
    val linkedId: String?,
    val status: Int,
    val promotionType: Int?,
    val price: Long,
    val firstImageUrl: String,
    val isSold: Boolean,
    val isBlocked: Boolean,
    val isDeleted: Boolean,
    val isArchived: Boolean,
    val isExpiring: Boolean,
    val discountedPrice: Long,
    val discount: Int,
    val priceText: String,
    val partnerLink: String?,
    val partnerAd: Boolean
) : ProductMeta {

    // Null when the promotion type is unknown; any non-zero type counts as paid
    val isPaidAd: Boolean?
        get() = promotionType?.let { it != 0 }
}
