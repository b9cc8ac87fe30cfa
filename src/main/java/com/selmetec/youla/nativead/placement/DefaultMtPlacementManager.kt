package com.selmetec.youla.nativead.placement

import com.selmetec.youla.network.AbConfigProvider

/**
 * Stateless
 *
 * Default implementation of [MtPlacementManager]. There only one method which provide preferred placement
 * from the backend's data.
 */
class DefaultMtPlacementManager(
        private val abConfigProvider: AbConfigProvider
) : MtPlacementManager {

    override fun getPlacement(): Int {
        // Asks the config provider on every call; nothing is cached here.
        return abConfigProvider
                .provideAbTestConfig()
                .tests.mtSlot
    }
}
