/*
 * Creates a MainLotteryFragment with initData stored in its arguments under the key
 * LotteryInitData's simple class name, which readers must use to retrieve it.
 */
@file:JvmName("MainLotteryFragmentKt")

package com.selmetec.youla.lotteryvas.mainlottery.presentation

import android.os.Bundle
import com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.LotteryInitData

fun createMainLotteryFragment(
    initData: LotteryInitData
): MainLotteryFragment {
    return MainLotteryFragment().apply {
        arguments = Bundle().apply {
            putParcelable(LotteryInitData::class.simpleName, initData)
        }
    }
}
