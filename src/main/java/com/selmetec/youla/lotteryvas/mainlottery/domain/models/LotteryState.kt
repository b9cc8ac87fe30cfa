/*
 * Immutable, parcelable snapshot of what a lottery screen shows: the prizes, the status, the
 * chosen prize, the button, the link texts and the product counts. The nested types are parcelized
 * as well, because every property must be writable to a Parcel.
 */
package com.selmetec.youla.lotteryvas.mainlottery.domain.models

import android.os.Parcelable
import com.selmetec.youla.analitycs.Source
import kotlinx.parcelize.Parcelize

/**
 * All properties are val, so changing one means calling copy(). Only selectedPrizePos (-1),
 * isNextLotteryActive and prevSource have defaults, so callers may omit them.
 */
@Parcelize
data class LotteryState(
    val description: String,
    val selectedPrizePos: Int = -1,
    val prizeList: List<Prize>,
    val status: LotteryStatus,
    val loading: Boolean,
    val selectedPrize: SelectedPrize?,
    val button: ButtonState,
    val policyUrl: String,
    val textLink: String,
    val isNextLotteryActive: Boolean = false,
    val availableProductCount: Int,
    val pendingAvailableProductCount: Int,
    val prevSource: Source = Source(Source.Screen.DEFAULT)
) : Parcelable {

    @Parcelize
    data class Prize(val image: String?, val enabled: Boolean = true) : Parcelable

    @Parcelize
    data class SelectedPrize(
        val image: String,
        val title: String,
        val description: String?,
        val code: String?,
        val type: PrizeType
    ) : Parcelable

    /**
     * Has its own loading flag, separate from the screen-level loading.
     */
    @Parcelize
    data class ButtonState(
        val text: String,
        val enabled: Boolean,
        val actionType: ActionType,
        val loading: Boolean
    ) : Parcelable {
        enum class ActionType {
            OPEN_ALL_PRIZES, OPEN_PRIZE_SCREEN, CLOSE, BUY_VAS
        }
    }
}
