/*
 * Gson model of the lottery status response: an active flag and three product counts, each mapped
 * from a snake_case JSON key.
 */
package com.selmetec.youla.lotteryvas.mainlottery.data.dto

import com.google.gson.annotations.SerializedName

class LotteryStatusDto(
    @SerializedName("is_lottery_active") val isLotteryActive: Boolean,
    @SerializedName("active_product_cnt") val activeProductCount: Int,
    @SerializedName("available_product_cnt") val availableProductCount: Int,
    @SerializedName("payment_wait_product_cnt") val paymentWaitProductCount: Int,
)
