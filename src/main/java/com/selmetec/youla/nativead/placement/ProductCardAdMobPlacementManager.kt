/*
 * Rotates round-robin through the product-page AdMob slot IDs read from the A/B config. It returns
 * an empty ID when the config lists none.
 */
package com.selmetec.youla.nativead.placement

import com.selmetec.youla.network.AbConfigProvider

class ProductCardAdMobPlacementManager(
        private val abConfigProvider: AbConfigProvider
) : AdMobPlacementManager {

    private var slotCounter = 0

    override fun getPlacement(): String =
            abConfigProvider.provideAbTestConfig()
                    .tests
                    .adMobProductPageSlotsIds
                    ?.filterNotNull()
                    ?.run { if (isEmpty()) null else this[slotCounter++ % size] }
                    // load without specifying placementId
                    ?: ""
}
