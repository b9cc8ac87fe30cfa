/*
 * Returns the rewarded slot ID from the cached A/B test config on every call, or 0 when that field
 * is null.
 */
package com.selmetec.youla.nativead.placement

import com.selmetec.youla.network.AbConfigProvider

class RewardedMtPlacementManager(
    private val configProvider: AbConfigProvider
) : MtPlacementManager {

    override fun getPlacement(): Int =
        configProvider.provideAbTestConfigCached().tests.advAppNativeRbRewardedId ?: 0
}
