/*
 * Bundles a wrapped lottery status with the previous Source as a Parcelable, so both can travel in
 * an Android Bundle.
 */
package com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery

import android.os.Parcelable
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.WrappedLotteryStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class LotteryInitData(
    val wrappedLotteryStatus: WrappedLotteryStatus,
    val prevSource : Source,
): Parcelable
