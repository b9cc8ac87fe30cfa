/*
 * Builds the view state from the domain lottery state. It copies the description, the count and
 * the button fields, marks the selected prize, and picks the button text from the loading flag.
 */
package com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery

import com.selmetec.youla.lotteryvas.R
import com.selmetec.youla.lotteryvas.mainlottery.domain.models.LotteryState
import com.selmetec.youla.utils.ResourceProvider
import javax.inject.Inject

class LotteryStateToLotteryViewStateMapper @Inject constructor(
    private val resourceProvider: ResourceProvider
) {

    /**
     * While loading this gives the refresh-page text; otherwise it gives the rules text.
     */
    private fun resolveButtonText(loading: Boolean): String {
        return if (loading) {
            resourceProvider.getString(R.string.lotteryvas_refresh_page)
        } else {
            resourceProvider.getString(R.string.lotteryvas_action_rules)
        }
    }

    /**
     * With three prizes and selectedPrizePos 1, the items get selected flags false, true, false
     * and ids "0", "1", "2". A position outside 0..2 selects no item.
     */
    fun map(lotteryState: LotteryState): LotteryViewState = LotteryViewState(
        lotteryState.description,
        lotteryState.availableProductCount,
        lotteryState.prizeList.mapIndexed { index, prize ->
            LotteryViewState.PrizeItem(
                prize.image,
                index == lotteryState.selectedPrizePos,
                prize.enabled,
                index.toString()
            )
        },
        resolveButtonText(lotteryState.loading),
        LotteryViewState.Button(
            lotteryState.button.text,
            lotteryState.button.enabled,
            lotteryState.button.loading
        ),
        lotteryState.loading
    )
}
