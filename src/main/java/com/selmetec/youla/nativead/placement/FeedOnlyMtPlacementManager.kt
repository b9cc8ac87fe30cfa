/*
 * Hands out feed placement ids in round-robin order, using the Huawei feed ids from the A/B test
 * config when that list is non-empty and a single built-in id otherwise.
 */
package com.selmetec.youla.nativead.placement

import com.selmetec.youla.network.AbConfigProvider

class FeedOnlyMtPlacementManager(
        abConfigProvider: AbConfigProvider
) : MtPlacementManager {

    /**
     * Holds one id, so every call returns that id when the config list is empty.
     */
    private val defaultPlacements = lazy {
        listOf(882792)
    }

    /**
     * Read from the config once, on first access, and then reused.
     */
    private val huaweiPlacements = lazy {
        abConfigProvider
                .provideAbTestConfig()
                .tests
                .advHuaweiNativeRbFeedId ?: emptyList()
    }

    /**
     * Internal counter. Can be in state between calls.
     */
    private var placementCounter = 0

    private fun getHuaweiPlacements() = huaweiPlacements.value
    private fun getDefaultPlacements() = defaultPlacements.value

    private fun selectPlacements(): List<Int> =
            getHuaweiPlacements().let { if (it.isEmpty()) getDefaultPlacements() else getHuaweiPlacements() }

    /**
     * For example, with config ids [10, 20], successive calls return 10, 20, 10, because the
     * counter is taken modulo the list size.
     */
    override fun getPlacement(): Int {
        val placements = selectPlacements()

        return placements[placementCounter++ % placements.size]
    }
}
