package com.selmetec.youla.nativead.placement

import com.selmetec.youla.network.AbConfigProvider

private val DEFAULT_ADVERT_POSITION = 3
private val DEFAULT_CHATS_PLACEMENT_ID = 915177

/**
 * Stateful
 *
 * Specifies placements for ads. By default it specifies placements for ads in messenger (there are preferred Huawei ads placements)
 * To provide placements it uses ABConfig data from the API response.
 */
class ChatsOnlyMtPlacementManager(
        abConfigProvider: AbConfigProvider
) : MtPlacementManager, ChatsPositionsPlacement {
    private val defaultAdvertPositions = listOf(DEFAULT_ADVERT_POSITION)
    private val fallbackPlacements = lazy { listOf(DEFAULT_CHATS_PLACEMENT_ID) }

    /**
     * Positions of ads in the chats list.
     */
    private val appChatsPositions = lazy {
        // Read once on first use; later config changes are not seen by this instance.
        abConfigProvider
                .provideAbTestConfig()
                .tests
                .advAppNativeRbChatsPosition ?: emptyList()
    }
    private val huaweiChatsIds = lazy {
        abConfigProvider
                .provideAbTestConfig()
                .tests
                .advHuaweiNativeRbChatsId ?: emptyList()
    }

    /**
     * Internal counter. Can be in state between calls.
     */
    private var placementCounter = 0

    private fun huaweiPlacements() = huaweiChatsIds.value
    private fun appPlacements() = appChatsPositions.value
    private fun getFallbackPlacements() = fallbackPlacements.value

    private fun selectPlacements(): List<Int> =
            if (huaweiPlacements().isEmpty()) getFallbackPlacements()
            else huaweiPlacements()

    /**
     * Returns no positions when there are no placements to show ads in.
     */
    override fun getAdvertPositions(): List<Int> {
        // Positions from the config take precedence over the default position 3.
        val positions = if (appPlacements().isNotEmpty()) appPlacements()
        else defaultAdvertPositions
        // Positions are returned only when there is some placement to serve them.
        return selectPlacements().let { if (it.isEmpty()) emptyList() else positions }
    }

    override fun getPlacement(): Int {
        val placements = selectPlacements()
        // Round robin over the selected ids: with two ids, counters 0, 1, 2 pick indexes 0, 1, 0.
        return placements[placementCounter++ % placements.size]
    }
}
