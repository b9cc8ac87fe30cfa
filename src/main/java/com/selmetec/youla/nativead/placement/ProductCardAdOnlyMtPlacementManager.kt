/*
 * Supplies product page slot IDs round-robin from its own A/B test config list, falling back to
 * one fixed slot when that list is null or empty.
 */
package com.selmetec.youla.nativead.placement

import com.selmetec.youla.network.AbConfigProvider

class ProductCardAdOnlyMtPlacementManager(
    private val configProvider: AbConfigProvider
) : MtPlacementManager {
    private val defaultSlots: List<Int> by lazy { listOf(915174) }
    /**
     * Lazy, so it is read on the first getPlacement call and kept for this instance.
     */
    private val configuredSlots by lazy { configProvider.provideAbTestConfig().tests.adHuaweiRbProductPageSlotsIds.orEmpty() }

    private var index = 0
    private val slots get() = if (configuredSlots.isEmpty()) defaultSlots else configuredSlots

    override fun getPlacement(): Int {
        return slots[index++ % slots.size]
    }
}
