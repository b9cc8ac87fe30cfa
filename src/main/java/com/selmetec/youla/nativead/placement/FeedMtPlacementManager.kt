package com.selmetec.youla.nativead.placement

import com.selmetec.youla.network.AbConfigProvider

class FeedMtPlacementManager(
        abConfigProvider: AbConfigProvider
) : MtPlacementManager {
    /**
     * Default MyTarget slot ids to select from.
     * Note that [placementCounter] by itself is used to start from 0
     * after exhausting the ids list.
     */
    private val defaultPlacements = lazy {
        listOf(
                826688,
                826694,
                826697,
                826700,
                826703,
                826706,
                826709,
                826712,
                826715,
                826718
        )
    }

    /**
     * MyTarget slot ids to select from.
     * Note that [placementCounter] by itself is used to start from 0
     * after exhausting the ids list.
     */
    private val appPlacements = lazy {
        // Read once on first use; a missing or empty list falls back to the ten default ids.
        abConfigProvider
                .provideAbTestConfig()
                .tests
                .advAppNativeRbFeedId ?: emptyList()
    }

    /**
     * Internal counter. Can be in state between calls.
     */
    private var placementCounter = 0

    private fun getAppPlacements() = appPlacements.value
    private fun getDefaultPlacements() = defaultPlacements.value

    private fun selectPlacements(): List<Int> =
            getAppPlacements().let { if (it.isEmpty()) getDefaultPlacements() else getAppPlacements() }

    override fun getPlacement(): Int {
        val placements = selectPlacements()
        // The counter keeps growing across calls; with the ten default ids, counter 10 picks index
        // 0 again.
        return placements[placementCounter++ % placements.size]
    }
}
