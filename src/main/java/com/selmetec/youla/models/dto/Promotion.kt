/*
 * Gson-mapped state of one promotion. The type key is read into promotionType. The timing and info
 * fields may be absent from the JSON, so they are nullable.
 */
package com.selmetec.youla.models.dto

import com.google.gson.annotations.SerializedName

class Promotion(
        @SerializedName("id") val id: String,
        @SerializedName("type") val promotionType: PromotionType,
        @SerializedName("status") val status: Int,
        @SerializedName("status_text") val statusText: String,
        @SerializedName("cost") val cost: Long,
        @SerializedName("time_to_finish")val timeToFinish: Long?,
        @SerializedName("duration") val duration: Long?,
        @SerializedName("info_title") val infoTitle: String?,
        @SerializedName("info_text") val infoText: String?
)
