/*
 * Recomputes where a tracked index ends up after a range of items is inserted, removed or moved,
 * returning -1 when the index itself falls inside a removed range; a zero item count leaves the
 * index unchanged.
 */
package com.selmetec.youla.base.utils.collection

fun calcNewIndexOnItemRangeInserted(index: Int, positionStart: Int, itemCount: Int): Int =
        if (itemCount == 0 || index < positionStart) index else index + itemCount

fun calcNewIndexOnItemRangeRemoved(index: Int, positionStart: Int, itemCount: Int): Int =
        when {
            itemCount == 0 -> index
            index < positionStart -> index
            index < positionStart + itemCount -> -1
            else -> index - itemCount
        }

fun calcNewIndexOnItemRangeMoved(
        index: Int,
        fromPosition: Int,
        toPosition: Int,
        itemCount: Int
): Int {
    val offset = toPosition - fromPosition
    return when {
        itemCount == 0 -> index
        index in fromPosition until fromPosition + itemCount -> index + offset
        // Example of a forward move with fromPosition 2, itemCount 2 and toPosition 5: index 2
        // becomes 5, and index 4, which is outside the moved block, becomes 2.
        index in (fromPosition..toPosition) -> index - itemCount
        index in (toPosition until fromPosition) -> index + itemCount
        else -> index
    }
}
