/*
 * Gson model of the discountable-products reply: the product list plus the settings object
 * delivered alongside it.
 */
package com.selmetec.youla.features.discount_management.data

import com.selmetec.youla.data.model.product.ProductEntity
import com.google.gson.annotations.SerializedName

data class DiscountableResponse(
    @SerializedName("products") val products: List<ProductEntity>,
    @SerializedName("settings") val settings: DiscountableSettings
)
