/*
 * Hands out chat ad slot ids in rotation and exposes the positions where ads are shown. It gives
 * nothing unless both slot ids and positions are present.
 */
package com.selmetec.youla.nativead.placement

class ChatsMtPlacementManager(
    private val slotIds: List<Int>,
    private val positions: List<Int>
) : MtPlacementManager, ChatsPositionsPlacement {

    private var placementCursor = 0

    override fun getPlacement(): Int? {
        return if (positions.isNotEmpty() && slotIds.isNotEmpty()) {
            // With slot ids [5, 7], calls return 5, 7, 5.
            slotIds[placementCursor++ % slotIds.size]
        } else {
            null
        }
    }

    override fun getAdvertPositions(): List<Int> {
        // Positions are hidden when no slot ids exist.
        return if (slotIds.isNotEmpty()) positions else emptyList()
    }
}
