/*
 * Lists the navigation events the landing screen can emit, each a RouteEvent handled by
 * LotteryLandingRouter. OpenMainLotteryInternalRoute holds only the source and status. It becomes
 * an OpenMainLotteryRoute through toOpenMainLotteryRoute once an extended status, possibly null,
 * is known. Of the two, the router acts only on OpenMainLotteryRoute.
 */
package com.selmetec.youla.lotteryvas.landing.presentation

import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.ExtendedLotteryStatus
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.LotteryStatus
import com.selmetec.youla.presentation.events.RouteEvent

sealed class LotteryLandingRouteAction: LotteryLandingAction(), RouteEvent {

    internal class OpenMainLotteryInternalRoute(val prevSource: Source, val status: LotteryStatus) :
            LotteryLandingRouteAction() {

        /**
         * A null extended status is carried through unchanged and wrapped as is by the router.
         */
        fun toOpenMainLotteryRoute(extendedLotteryStatus: ExtendedLotteryStatus?) =
                OpenMainLotteryRoute(prevSource, status, extendedLotteryStatus)
    }

    internal class OpenMainLotteryRoute(
        val prevSource: Source,
        val status: LotteryStatus,
        val extendedLotteryStatus: ExtendedLotteryStatus?
    ) : LotteryLandingRouteAction()
    internal class ChooseProductForLottery : LotteryLandingRouteAction()
    internal class OpenPromotionsScreen(val productId: String) : LotteryLandingRouteAction()
    internal class OpenNewProductScreen : LotteryLandingRouteAction()
    internal class OpenLotteryPolicy(val url: String) : LotteryLandingRouteAction()
}
