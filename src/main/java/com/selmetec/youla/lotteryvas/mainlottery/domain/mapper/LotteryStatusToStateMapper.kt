/*
 * Builds the starting screen state for a lottery status: map dispatches to one of two builders,
 * and both fill in localized texts from the resource provider, nine empty prize slots, no selected
 * prize (position -1), zero product counts and the same open-all button settings.
 */
package com.selmetec.youla.lotteryvas.mainlottery.domain.mapper

import com.selmetec.youla.lotteryvas.R
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.LotteryState
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.LotteryStatus
import com.selmetec.youla.utils.ResourceProvider
import javax.inject.Inject

class LotteryStatusToStateMapper @Inject constructor(
    private val resourceProvider: ResourceProvider
) {
    /**
     * Active state: loading is off, and the description and link use the select-box and
     * action-rules strings.
     */
    private fun buildActiveState(): LotteryState =
        LotteryState(
            description = resourceProvider.getString(R.string.lotteryvas_select_box),
            selectedPrizePos = -1,
            prizeList = buildPrizes(),
            status = LotteryStatus.ACTIVE,
            loading = false,
            selectedPrize = null,
            button = LotteryState.ButtonState(
                resourceProvider.getString(R.string.lotteryvas_open),
                false,
                LotteryState.ButtonState.ActionType.OPEN_ALL_PRIZES,
                false
            ),
            policyUrl = resourceProvider.getString(R.string.lotteryvas_polycy_link),
            textLink = resourceProvider.getString(R.string.lotteryvas_action_rules),
            pendingAvailableProductCount = 0,
            availableProductCount = 0
        )

    /**
     * Differs from the active state only in its status, in loading being true, and in using the
     * wait-payment and refresh-page strings.
     */
    private fun buildWaitingPaymentState(): LotteryState =
        LotteryState(
            description = resourceProvider.getString(R.string.lotteryvas_wait_payment),
            selectedPrizePos = -1,
            prizeList = buildPrizes(),
            status = LotteryStatus.WAITING_PAYMENT,
            loading = true,
            selectedPrize = null,
            button = LotteryState.ButtonState(
                resourceProvider.getString(R.string.lotteryvas_open),
                false,
                LotteryState.ButtonState.ActionType.OPEN_ALL_PRIZES,
                false
            ),
            policyUrl = resourceProvider.getString(R.string.lotteryvas_polycy_link),
            textLink = resourceProvider.getString(R.string.lotteryvas_refresh_page),
            pendingAvailableProductCount = 0,
            availableProductCount = 0
        )

    /**
     * Counts from 9 down to 1, so it yields nine prizes that each hold null; the order does not
     * matter because all of them are identical.
     */
    private fun buildPrizes(): List<LotteryState.Prize> =
        (PRIZES_COUNT).downTo(1)
            .map {
                LotteryState.Prize(null)
            }

    /**
     * Only ACTIVE and WAITING_PAYMENT map to a state; any other status throws
     * IllegalArgumentException, so callers must pass one of these two.
     */
    fun map(status: LotteryStatus): LotteryState =
        when (status) {
            LotteryStatus.ACTIVE -> buildActiveState()
            LotteryStatus.WAITING_PAYMENT -> buildWaitingPaymentState()
            else -> throw IllegalArgumentException("status should be ACTIVE or WAITING_PAYMENT")
        }

    companion object {
        private const val PRIZES_COUNT = 9
    }
}
