/*
 * Lists the actions the landing screen sends to its view model, each a UIEvent posted through the
 * fragment. ChooseProductResult carries the product-choice data into the view model.
 */
package com.selmetec.youla.lotteryvas.landing.presentation

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.lotteryvas.landing.presentation.models.LotteryVasChooseProductResultData

internal sealed class LotteryLandingUiAction : LotteryLandingAction(), UIEvent {

    internal class Init : LotteryLandingUiAction()
    internal class ButtonClick : LotteryLandingUiAction()
    internal class LinkTextClick : LotteryLandingUiAction()
    internal class ChooseProductResult(val chooseProductResultData: LotteryVasChooseProductResultData) :
        LotteryLandingUiAction()
}
