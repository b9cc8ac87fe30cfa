/*
 * Gson-mapped response holding the list of promotion offers and the benefit counters: how much is
 * used, how much is still available and how much was originally granted.
 */
package com.selmetec.youla.active_seller_vas.data.models

import com.google.gson.annotations.SerializedName

class ActiveSellerVasPromotionDto(
    @SerializedName("items") val promotions: List<ActiveSellerVasPromotionTypeDto>,
    @SerializedName("benefit_data") val benefitData: BenefitDataDto
) {
    class BenefitDataDto(
        @SerializedName(value = "amount_used") val amountUsed: Int,
        @SerializedName(value = "amount_available") val amountAvailable: Int,
        @SerializedName(value = "amount_original") val amountOriginal: Int
    )
}
