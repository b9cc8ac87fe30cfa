/*
 * Gson maps the JSON keys products and settings onto a product list and its DiscountableSettings.
 */
package com.selmetec.youla.models.cashback

import com.selmetec.youla.models.entity.ProductEntity
import com.google.gson.annotations.SerializedName

data class DiscountableResponse(
    @SerializedName("products") val products: List<ProductEntity>,
    @SerializedName("settings") val settings: DiscountableSettings
)
