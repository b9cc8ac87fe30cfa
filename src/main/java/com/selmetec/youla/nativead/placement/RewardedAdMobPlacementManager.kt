/*
 * Returns a single rewarded ad unit ID, with no rotation. It is read from the cached A/B test
 * config on each call.
 */
package com.selmetec.youla.nativead.placement

import com.selmetec.youla.network.AbConfigProvider

class RewardedAdMobPlacementManager(
    private val configProvider: AbConfigProvider
) : AdMobPlacementManager {
    private val defaultPlacement = "ADMOB_REWARDED_AD_UNIT_ID"

    override fun getPlacement(): String =
        configProvider.provideAbTestConfigCached().tests.advAppNativeAdmobRewardedId ?: defaultPlacement
}
