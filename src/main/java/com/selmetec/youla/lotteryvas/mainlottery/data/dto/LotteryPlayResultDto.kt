/*
 * Gson model of a play response: the drawn round with its prize, whether another play is allowed,
 * and how many products remain available. Only a prize's description and code are nullable, but
 * Gson skips Kotlin null checks, so a missing non-null field still arrives as null.
 */
package com.selmetec.youla.lotteryvas.mainlottery.data.dto

import com.google.gson.annotations.SerializedName

data class LotteryPlayResultDto(
    @SerializedName("round") val round: LotteryRoundDto,
    @SerializedName("can_play_again") val canPlayAgain: Boolean,
    @SerializedName("available_product_cnt") val availableProductCount: Int
) {
    class LotteryRoundDto(
        @SerializedName("product_id") val productId: String,
        @SerializedName("prize") val prize: PrizeDto,
        @SerializedName("chance_image_url_list") val chanceImageUrlList: List<String>
    )

    class PrizeDto(
        @SerializedName("type") val type: Int,
        @SerializedName("title") val title: String,
        @SerializedName("description") val description: String?,
        @SerializedName("image_url") val imageUrl: String,
        @SerializedName("code") val code: String?,
    )
}
