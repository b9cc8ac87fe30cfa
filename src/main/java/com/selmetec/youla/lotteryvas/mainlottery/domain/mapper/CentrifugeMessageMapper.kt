/*
 * Turns a Centrifuge event into an optional lottery status, giving ACTIVE only for a received
 * message whose event field equals the purchase value.
 */
package com.selmetec.youla.lotteryvas.mainlottery.domain.mapper

import selmetec.com.centrifuge.v1.data.Event
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.LotteryStatus
import io.reactivex.Maybe
import javax.inject.Inject

class CentrifugeMessageMapper @Inject constructor() {
    private fun extractLotteryStatus(event: Event): LotteryStatus? {
        return if (event is Event.MessageReceived && event.data.getString(SPENDING_EVENT_KEY) == LOTTERY_VAS_PURCHASED_EVENT) {
            LotteryStatus.ACTIVE
        } else {
            null
        }
    }

    /**
     * A null from the check makes the Maybe complete empty rather than signal an error.
     */
    fun map(event: Event): Maybe<LotteryStatus> = Maybe.fromCallable { extractLotteryStatus(event) }

    companion object {
        private const val SPENDING_EVENT_KEY = "event"
        private const val LOTTERY_VAS_PURCHASED_EVENT = "product:lottery_vas_can_play"
    }
}
