/*
 * Wraps a myTarget RewardedAd as an IRewardedAd and passes show() straight to it.
 */
package com.selmetec.youla.nativead.data.model.rewardedAd

import com.selmetec.youla.nativead.IRewardedAd
import com.my.target.ads.RewardedAd

class MtRewardedNativeAd(private val rewardedAd: RewardedAd) : IRewardedAd {

    override fun show() {
        rewardedAd.show()
    }
}
