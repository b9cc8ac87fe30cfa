/*
 * Returns numeric ad slot IDs in round-robin order, using the A/B test config list when it is
 * non-empty and one built-in slot otherwise.
 */
package com.selmetec.youla.nativead.placement

import com.selmetec.youla.network.AbConfigProvider

class FeedSmallMtPlacementManager (
    private val configProvider: AbConfigProvider
) : MtPlacementManager {
    private val defaultSlots: List<Int> by lazy { listOf(939842) }
    private val configuredSlots by lazy { configProvider.provideAbTestConfig().tests.advAppNativeSmallCardRbFeedId.orEmpty() }

    private var index = 0
    private val slots get() = if (configuredSlots.isEmpty()) defaultSlots else configuredSlots

    override fun getPlacement(): Int {
        // With the single default slot, any index modulo one is zero, so every call returns it.
        return slots[index++ % slots.size]
    }
}
