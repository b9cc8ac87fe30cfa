package com.selmetec.youla.base.pixel.models

/**
 * Optional product fields. VkPixelEvent writes them as id, price and price_old.
 */
data class PixelProduct(
    val id: String? = null,
    val price: Long? = null,
    val oldPrice: Long? = null,
)
