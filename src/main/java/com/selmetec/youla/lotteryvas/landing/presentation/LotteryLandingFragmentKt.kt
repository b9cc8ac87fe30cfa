/*
 * Creates the landing fragment and stores its init data in the arguments, keyed by the init data
 * class's simple name, which any reader must also use.
 */
package com.selmetec.youla.lotteryvas.landing.presentation

import android.os.Bundle
import com.selmetec.youla.lotteryvas.landing.presentation.models.LotteryLandingInitData

internal fun createLotteryLandingFragment(initData: LotteryLandingInitData): LotteryLandingFragment {
    val fragment = LotteryLandingFragment()
    val args = Bundle()
    args.putParcelable(LotteryLandingInitData::class.simpleName, initData)
    fragment.arguments = args

    return fragment
}
