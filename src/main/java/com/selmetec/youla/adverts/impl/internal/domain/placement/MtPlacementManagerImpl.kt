/*
 * Cycles through the given slot ids on each read of placement, and returns null when the list is
 * empty.
 */
package com.selmetec.youla.adverts.impl.internal.domain.placement

class MtPlacementManagerImpl(private val slotIds: List<Int>) : MtPlacementManager {

    private var cursor = 0

    override val placement: Int?
        get() = when {
            slotIds.isEmpty() -> null
            else -> slotIds[cursor++ % slotIds.size]
        }

}
