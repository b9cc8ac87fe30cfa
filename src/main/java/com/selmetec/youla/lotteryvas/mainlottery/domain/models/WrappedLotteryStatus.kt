/*
 * Pairs a status with an extended status that may be null; as a plain class, it compares by
 * reference.
 */
package com.selmetec.youla.lotteryvas.mainlottery.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class WrappedLotteryStatus(
    val lotteryStatus: LotteryStatus,
    val extendedLotteryStatus: ExtendedLotteryStatus?
) : Parcelable
