package com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery

/**
 * Every action of the lottery screen's store: ui, side, service and route actions.
 */
sealed class LotteryAction
