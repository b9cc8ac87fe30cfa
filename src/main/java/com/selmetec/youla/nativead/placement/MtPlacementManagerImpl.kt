/*
 * Cycles through a fixed list of slot ids in rotation and returns null when the list is empty.
 */
package com.selmetec.youla.nativead.placement

class MtPlacementManagerImpl(
    private val slotIds: List<Int>
) : MtPlacementManager {

    private var placementCursor = 0

    override fun getPlacement(): Int? {
        return if (slotIds.isEmpty()) {
            null
        } else {
            // With slot ids [3, 8], calls return 3, 8, 3.
            slotIds[placementCursor++ % slotIds.size]
        }
    }
}
