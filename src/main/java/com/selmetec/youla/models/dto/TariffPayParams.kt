package com.selmetec.youla.models.dto

import com.google.gson.annotations.SerializedName

data class TariffPayParams(
    @SerializedName("use") val used: Int,
    @SerializedName("size") val size: Int,
    @SerializedName("tariff_name") val tariffName: String,
    @SerializedName("next_size") val nextSize: Int?,
    @SerializedName("next_price") val nextPrice: Int?,
    @SerializedName("tariff_package_id") val tariffPackageId: String?
) {

    /**
     * Example: size 10 and used 3 give 7; size 0 or used at or above size give 0, never negative.
     */
    val availablePromotionCount: Int get() {
        return if (useTariffForPayment) {
            size - used
        } else {
            0
        }
    }

    val useTariffForPayment: Boolean get() = (used < size && size > 0)
}
