/*
 * Placement manager that returns a slot id, or null when none is available.
 */
package com.selmetec.youla.nativead.placement

interface MtPlacementManager : AdPlacementManager {
    fun getPlacement(): Int?
}
