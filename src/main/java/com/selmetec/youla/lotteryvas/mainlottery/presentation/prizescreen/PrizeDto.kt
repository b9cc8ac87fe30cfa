/*
 * Holds the data for one prize screen, and is passed to the screen as a Parcelable fragment
 * argument.
 */
package com.selmetec.youla.lotteryvas.mainlottery.presentation.prizescreen

import android.os.Parcelable
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.PrizeType
import kotlinx.parcelize.Parcelize

@Parcelize
data class PrizeDto(
    val image: String,
    val title: String,
    val description: String?,
    val code: String?,
    val type: PrizeType
) : Parcelable
