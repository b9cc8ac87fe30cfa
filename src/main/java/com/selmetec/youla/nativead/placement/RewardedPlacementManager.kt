/*
 * Supplies the same fixed AdMob placement ID for rewarded ads on every call.
 */
package com.selmetec.youla.nativead.placement

class RewardedPlacementManager : AdMobPlacementManager {

    override fun getPlacement() = PLACEMENT_ID

    companion object {
        private const val PLACEMENT_ID = "ca-app-pub-0000000000000000/0000000000"
    }
}
