/*
 * Wraps the DTO's toLotteryStatus extension in a function object, so it can be passed straight to
 * Rx map when converting API status responses.
 */
package com.selmetec.youla.lotteryvas.mainlottery.domain

import com.selmetec.youla.lotteryvas.mainlottery.data.dto.LotteryStatusDto
import com.selmetec.youla.lotteryvas.mainlottery.data.dto.toLotteryStatus
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.ExtendedLotteryStatus

internal object LotteryStatusDtoMapper : Function1<LotteryStatusDto, ExtendedLotteryStatus> {
    override fun invoke(dto: LotteryStatusDto) = dto.toLotteryStatus()
}
