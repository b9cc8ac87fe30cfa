/*
 * Pairs a placement ID with its position, so callers can tell whether it is the last one in its
 * list.
 */
package com.selmetec.youla.nativead.placement

class Placement(
        val placementId: String,
        private val index: Int,
        private val size: Int
) {

    /**
     * Example: with size 3, only index 2 counts as last.
     */
    fun isLast(): Boolean = with(index) { this == size - 1 }
}
