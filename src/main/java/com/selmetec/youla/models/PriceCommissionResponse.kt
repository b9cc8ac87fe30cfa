/*
 * Gson-mapped commission percent and its explanatory text, read from commission_percent and
 * commission_text.
 */
package com.selmetec.youla.models

import com.google.gson.annotations.SerializedName

data class PriceCommissionResponse(
    @SerializedName("commission_percent")
    val percent: Int,
    @SerializedName("commission_text")
    val explanationText: String
)
