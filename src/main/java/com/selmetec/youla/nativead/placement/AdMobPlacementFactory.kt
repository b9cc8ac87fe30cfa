/*
 * Builds the source of placement strings for an ad type: each AdMob variant and the rewarded type
 * get their own AdMobPlacementManager, while the FB manager is built separately and reads the
 * current filter.
 */
package com.selmetec.youla.nativead.placement

import com.selmetec.youla.filters.data.provider.CurrentFilterProvider
import com.selmetec.youla.nativead.NativeAdType
import com.selmetec.youla.network.AbConfigProvider

class AdMobPlacementFactory(
        private val abConfigProvider: AbConfigProvider,
        private val filterManager: CurrentFilterProvider
) {
    /**
     * Creates a new manager on every call, so the chats and default managers start rotation at
     * index 0 each time; any other type throws IllegalArgumentException.
     */
    fun createPlacement(type: NativeAdType): AdMobPlacementManager =
        when (type) {
            NativeAdType.AD_MOB -> DefaultAdMobPlacementManager(abConfigProvider, filterManager)
            NativeAdType.AD_MOB_PRODUCT -> ProductCardAdMobPlacementManager(abConfigProvider)
            NativeAdType.AD_MOB_CHATS -> ChatsAdMobPlacementManager(abConfigProvider)
            NativeAdType.REWARDED -> RewardedPlacementManager()
            else -> throw IllegalArgumentException("unknown adMob advert type $type")
        }

    fun createFbPlacement(): FBPlacementManager = FBPlacementManager(filterManager)


}
