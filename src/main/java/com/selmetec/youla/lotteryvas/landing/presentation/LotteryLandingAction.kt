package com.selmetec.youla.lotteryvas.landing.presentation

/**
 * Every action of the lottery landing screen's store: ui and route actions.
 */
sealed class LotteryLandingAction
