package com.selmetec.youla.models.promocodes_shop

import com.google.gson.annotations.SerializedName

/**
 * The code of a promocode just bought.
 */
data class BuyResponse(
    @SerializedName("code") val code: String,
    // The bonus balance left after the purchase (ExternalPromocodesVm writes it to the account user).
    @SerializedName("bonus_cnt") val bonusCount: Int
)
