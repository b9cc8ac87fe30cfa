/*
 * Lottery actions that are neither UI nor service events. They carry play loading, the play result
 * DTO, a new status, a next-round signal, an error or refresh text.
 */
package com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery

import com.selmetec.youla.lotteryvas.mainlottery.data.dto.LotteryPlayResultDto
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.LotteryStatus

sealed class LotterySideAction : LotteryAction() {

    class PlayLotteryLoading : LotterySideAction()

    class ShowLotteryPlayResult(val lotteryPlayResult: LotteryPlayResultDto) : LotterySideAction()

    class LotteryStatusChanged(val newStatus: LotteryStatus) : LotterySideAction()

    class PlayNextLottery : LotterySideAction()

    class LotteryPlayError(val error: Throwable) : LotterySideAction()

    class LotteryUpdateTextOnRefresh(val text: String) : LotterySideAction()
}
