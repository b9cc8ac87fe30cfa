/*
 * Records that the lottery popup was shown: the session flag is always set, and the show time is
 * stored only for the main-screen popup.
 */
package com.selmetec.youla.lotteryvas.mainlottery.domain

import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.lotteryvas.mainlottery.data.LotteryVasStorage
import javax.inject.Inject

class LotteryVasMarkAsShownInteractor @Inject constructor(
    private val lotteryVasStorage: LotteryVasStorage
) {

    fun markAsShownNow(source: Source) {
        lotteryVasStorage.popupShownDuringSession = true
        if (source.screen == Source.Screen.MAIN_POPUP) {
            lotteryVasStorage.popupShownOnMainAt = System.currentTimeMillis()
        }
    }
}
