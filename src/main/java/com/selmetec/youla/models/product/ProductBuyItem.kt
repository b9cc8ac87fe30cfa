package com.selmetec.youla.models.product

/**
 * Only price, label and productType are required; other fields default to null.
 */
data class ProductBuyItem(
    val icon: Int? = null,
    val price: String,
    val oldPrice: String? = null,
    val bonuses: String? = null,
    val label: String,
    val btnText: String? = null,
    val defaultBtnText: String? = null,
    val productType: ProductBuyItemType
)
