/*
 * Carries one product's flags, prices, image and partner fields under its productId, and derives
 * whether its ad is paid from the optional promotion type.
 */
package com.selmetec.youla.presentation.model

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
    /**
     * Three-valued: null when promotionType is absent, false when it is 0, and true for any other
     * value, so 2 gives true.
     */
    val isPaidAd: Boolean?
        get() = if (promotionType != null) promotionType != 0 else null
}
