/*
 * Exposes an SDK rewarded ad through IRewardedAd, passing show straight to it.
 */
package com.selmetec.youla.adverts.impl.internal.domain.rewarded

import com.selmetec.youla.adverts.api.presentation.rewarded.IRewardedAd
import com.my.target.ads.RewardedAd

class MtRewardedNativeAd(private val rewardedAd: RewardedAd) : IRewardedAd {

    override fun show() {
        rewardedAd.show()
    }

}
