/*
 * Maps the status DTO to ExtendedLotteryStatus by position, so reordering either constructor would
 * silently swap the three Int counts.
 */
@file:JvmName("LotteryStatusDtoKt")

package com.selmetec.youla.lotteryvas.mainlottery.data.dto

import com.selmetec.youla.lotteryvas.mainlottery.domain.models.ExtendedLotteryStatus

fun LotteryStatusDto.toLotteryStatus() = ExtendedLotteryStatus(
    isLotteryActive,
    activeProductCount,
    availableProductCount,
    paymentWaitProductCount
)
