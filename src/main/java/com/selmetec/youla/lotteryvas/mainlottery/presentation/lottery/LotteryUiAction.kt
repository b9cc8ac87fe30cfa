/*
 * User-driven lottery actions, also typed as adapter UI events; SelectPrize carries the prize
 * position.
 */
package com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery

import com.selmetec.youla.adapters.UIEvent

sealed class LotteryUiAction : LotteryAction(), UIEvent {

    class SelectPrize(val position: Int) : LotteryUiAction()

    class ButtonClick : LotteryUiAction()

    class Init : LotteryUiAction()

    class LinkTextClick : LotteryUiAction()

    class PlayNextLottery : LotteryUiAction()
}
