/*
 * Rotates through similar-products slot IDs taken only from the A/B test config. There is no
 * built-in default, so an absent list yields no placement.
 */
package com.selmetec.youla.nativead.placement

import com.selmetec.youla.network.AbConfigProvider

class SimilarProductsAdMtPlacementManager(
    private val configProvider: AbConfigProvider
) : MtPlacementManager {
    private val configuredSlots by lazy { configProvider.provideAbTestConfig().tests.advAppRbNativeSimilarSlotIds }

    private var index = 0
    private val slots: List<Int> get() = getActiveSlots()

    override fun getPlacement(): Int? {
        // Returns null for a null or empty list, and then the counter does not advance.
        return if (slots.isEmpty()) null else slots[index++ % slots.size]
    }

    private fun getActiveSlots(): List<Int> {
        return configuredSlots.orEmpty()
    }
}
