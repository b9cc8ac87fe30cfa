/*
 * Navigation actions for the lottery screen, each both a LotteryAction and a RouteEvent: Back,
 * OpenLottery, OpenLotteryPolicy with its url, and OpenPrizeScreen with a prize and a
 * closePreviousScreen flag.
 */
package com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery

import com.selmetec.youla.lotteryvas.mainlottery.presentation.prizescreen.PrizeDto
import com.selmetec.youla.presentation.events.RouteEvent

sealed class LotteryRouteAction : LotteryAction(), RouteEvent {

    class Back : LotteryRouteAction()
    class OpenLottery : LotteryRouteAction()
    class OpenLotteryPolicy(val url: String) : LotteryRouteAction()
    class OpenPrizeScreen(val prize: PrizeDto, val closePreviousScreen: Boolean) : LotteryRouteAction()
}
