/*
 * Bundles a wrapped lottery status with the previous analytics source into one Parcelable value
 * that can travel through Android bundles and intents.
 */
package com.selmetec.youla.lotteryvas.landing.presentation.models

import android.os.Parcelable
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.WrappedLotteryStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class LotteryLandingInitData(
    val wrappedLotteryStatus: WrappedLotteryStatus,
    val prevSource: Source
) : Parcelable
