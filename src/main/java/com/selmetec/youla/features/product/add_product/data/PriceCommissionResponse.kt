package com.selmetec.youla.features.product.add_product.data

import com.google.gson.annotations.SerializedName

/**
 * Maps commission_percent and commission_text from the server JSON.
 */
data class PriceCommissionResponse(
    @SerializedName("commission_percent")
    val percent: Int,
    @SerializedName("commission_text")
    val explanationText: String
)
