/*
 * Gson model of the commission reply, holding commission_percent as an Int and commission_text as
 * a String.
 */
package com.selmetec.youla.features.product.add_product.data

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 1)
data class PriceCommissionResponse(
    @SerializedName("commission_percent")
    val percent: Int,
    @SerializedName("commission_text")
    val explanationText: String
)
