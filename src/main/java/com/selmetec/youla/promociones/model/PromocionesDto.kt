/*
 * Gson-mapped promotion record from the "user_coupons" response; @Keep stops code shrinking from
 * renaming or removing it, and the optional fields are nullable.
 */
package com.selmetec.youla.promociones.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

@Keep
class PromocionesDto(
    @SerializedName("status") val status: Int,
    @SerializedName("date_expired") val dateExpired: Long,
    @SerializedName("title") val title: String,
    @SerializedName("action") val action: JSONObject?,
    @SerializedName("description") val description: String?,
    @SerializedName("promo") val promo: String?,
    @SerializedName("help_url") val helpUrl: String?,
)
