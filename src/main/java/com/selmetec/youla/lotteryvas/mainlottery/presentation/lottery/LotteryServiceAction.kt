/*
 * Service-event lottery actions; the one case wraps the throwable of a failed play.
 */
package com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery

import com.selmetec.youla.models.ServiceEvent

sealed class LotteryServiceAction : LotteryAction(), ServiceEvent {

    class ErrorLotteryPlayResult(val throwable: Throwable) : LotteryServiceAction()
}
