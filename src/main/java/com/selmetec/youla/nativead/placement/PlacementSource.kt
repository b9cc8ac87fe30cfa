/*
 * Hands out the given placement IDs in list order, one per call, and returns null once every entry
 * has been handed out.
 */
package com.selmetec.youla.nativead.placement

import java.util.concurrent.atomic.AtomicInteger

class PlacementSource(
        private val placements: List<String>
) {
    private val size = placements.size
    private var currentIndex = AtomicInteger(0)

    fun getPlacement() = run {
        // getAndIncrement gives each call its own index, even across threads. Indices past the end
        // fall through getOrNull to null.
        val index = currentIndex.getAndIncrement()
        placements.getOrNull(index)?.run {
            Placement(this, index, size)
        }
    }
}
