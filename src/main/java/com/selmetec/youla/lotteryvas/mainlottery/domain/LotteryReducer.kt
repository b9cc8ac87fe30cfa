/*
 * Computes the next lottery screen state from a UI or side action and the previous state. Loading
 * actions put the button into a spinner, a play result fills the prize slots and switches the
 * button to taking the prize, and status changes rebuild the state through the status mapper, with
 * prevSource copied across by hand.
 */
package com.selmetec.youla.lotteryvas.mainlottery.domain

import com.selmetec.youla.lotteryvas.R
import com.selmetec.youla.lotteryvas.analytics.LotteryVasAnalytics
import com.selmetec.youla.lotteryvas.mainlottery.domain.mapper.LotteryStatusToStateMapper
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.LotteryState
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.LotteryState.ButtonState
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.LotteryState.Prize
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.LotteryState.SelectedPrize
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.LotteryStatus
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.PrizeType
import com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.LotteryAction
import com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.LotterySideAction
import com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.LotteryUiAction
import com.selmetec.youla.utils.ResourceProvider
import javax.inject.Inject
import selletor.reduktor.rxjava2.Reducer

class LotteryReducer @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val statusToStateMapper: LotteryStatusToStateMapper,
    private val analytics: LotteryVasAnalytics
) : Reducer<LotteryAction, LotteryState> {

    /**
     * Maps the numeric prize type from the play result to PrizeType; any id outside 1 to 3 throws,
     * and that exception escapes invoke instead of producing a state.
     */
    private fun toPrizeType(id: Int): PrizeType {
        return when (id) {
            1 -> PrizeType.MONEY
            2 -> PrizeType.PROMOCODE
            3 -> PrizeType.SUPERPRIZE
            else -> throw IllegalArgumentException("type should be 1, 2, or 3")
        }
    }

    /**
     * Clears both the screen and button loading flags and re-enables the button, leaving prizes
     * and selection as they were so the user can retry.
     */
    private fun onPlayError(state: LotteryState): LotteryState {
        return state.copy(
            loading = false,
            button = state.button.copy(enabled = true, loading = false)
        )
    }

    /**
     * Only the button enters its loading state; state.loading is untouched. Its text and action
     * match those set on prize selection.
     */
    private fun onPlayLotteryLoading(state: LotteryState): LotteryState {
        return state.copy(
            button = state.button.copy(
                text = resourceProvider.getString(R.string.lotteryvas_open),
                enabled = true,
                actionType = ButtonState.ActionType.OPEN_ALL_PRIZES,
                loading = true
            )
        )
    }

    /**
     * Starts a fresh round from the mapper's ACTIVE state, so the previous selection and revealed
     * prizes are dropped; only the pending product count and prevSource survive.
     */
    private fun onPlayNextLottery(state: LotteryState): LotteryState {
        return statusToStateMapper.map(LotteryStatus.ACTIVE).copy(
            pendingAvailableProductCount = state.pendingAvailableProductCount,
            prevSource = state.prevSource
        )
    }

    private fun onPrizeSelected(action: LotteryUiAction.SelectPrize, state: LotteryState): LotteryState {
        // Taps are ignored while the screen or button is loading, so the selection cannot change
        // under a running play request and no analytics event fires.
        if (state.loading || state.button.loading) return state

        analytics.lotteryPrizeClick()

        return state.copy(
            selectedPrizePos = action.position,
            button = state.button.copy(
                text = resourceProvider.getString(R.string.lotteryvas_open),
                enabled = true,
                actionType = ButtonState.ActionType.OPEN_ALL_PRIZES,
                loading = false
            )
        )
    }

    private fun onLotteryPlayResult(
        action: LotterySideAction.ShowLotteryPlayResult,
        state: LotteryState
    ): LotteryState {
        val lotteryPlayResult = action.lotteryPlayResult

        val button = state.button.copy(
            text = resourceProvider.getString(R.string.lotteryvas_take_away_prize),
            enabled = true,
            actionType = ButtonState.ActionType.OPEN_PRIZE_SCREEN,
            loading = false
        )
        // The selected slot shows the won prize, the other slots are filled with the remaining chances in order
        val prizeList = mutableListOf<Prize>()
        // Index into chanceImageUrlList; it advances only for unselected slots, so chances fill
        // those slots in order and skip the selected one.
        var prizeListPosition = 0
        for (listPosition in 0 until state.prizeList.size) {
            val isSelected = listPosition == state.selectedPrizePos
            if (isSelected) {
                val imageUrl = lotteryPlayResult.round.prize.imageUrl
                prizeList.add(Prize(image = imageUrl))
            } else if (prizeListPosition < lotteryPlayResult.round.chanceImageUrlList.size) {
                val prize = Prize(
                    image = lotteryPlayResult.round.chanceImageUrlList[prizeListPosition]
                )
                prizeList.add(prize)
                prizeListPosition++
            }
        }
        val selectedPrize =
            lotteryPlayResult.round.prize.run {
                SelectedPrize(
                    image = imageUrl,
                    title = title,
                    description = description,
                    code = code,
                    type = toPrizeType(type)
                )
            }

        // Turns loading off and stores whether another round may be played and the new available
        // product count from the result.
        return state.copy(
            prizeList = prizeList,
            loading = false,
            selectedPrize = selectedPrize,
            button = button,
            isNextLotteryActive = lotteryPlayResult.canPlayAgain,
            availableProductCount = lotteryPlayResult.availableProductCount
        )
    }

    private fun onStatusChanged(
        action: LotterySideAction.LotteryStatusChanged,
        state: LotteryState
    ): LotteryState {
        // A repeated status keeps the current state, including selection and revealed prizes; only
        // a real change rebuilds it, keeping prevSource.
        return if (state.status != action.newStatus) {
            statusToStateMapper.map(action.newStatus).copy(prevSource = state.prevSource)
        } else {
            state
        }
    }

    private fun onTextUpdated(
        state: LotteryState,
        action: LotterySideAction.LotteryUpdateTextOnRefresh
    ) = state.copy(description = action.text)

    override fun invoke(action: LotteryAction, state: LotteryState): LotteryState {
        // Unhandled action types map to null and fall back to the unchanged state through the
        // elvis operator.
        return when (action) {
            is LotteryUiAction.SelectPrize -> onPrizeSelected(action, state)
            is LotterySideAction.LotteryPlayError -> onPlayError(state)
            is LotterySideAction.PlayLotteryLoading -> onPlayLotteryLoading(state)
            is LotterySideAction.ShowLotteryPlayResult -> onLotteryPlayResult(action, state)
            is LotterySideAction.LotteryStatusChanged -> onStatusChanged(action, state)
            is LotterySideAction.PlayNextLottery -> onPlayNextLottery(state)
            is LotterySideAction.LotteryUpdateTextOnRefresh -> onTextUpdated(state, action)
            else -> null
        } ?: state
    }
}
