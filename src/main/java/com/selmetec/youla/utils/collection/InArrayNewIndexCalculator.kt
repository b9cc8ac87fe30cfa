/*
 * Recomputes a tracked list index after a range of items is inserted, removed or moved, so a held
 * position stays on the same item; -1 means the item itself was removed.
 */
package com.selmetec.youla.utils.collection

/**
 * Items at or after positionStart shift by itemCount; e.g. index 4, 2 inserted at 3 gives 6.
 */
fun calcNewIndexOnItemRangeInserted(index: Int, positionStart: Int, itemCount: Int): Int {
    var result = index
    if (itemCount != 0) {
        if (index >= positionStart) {
            result += itemCount
        }
    }
    return result
}

/**
 * e.g. 2 items removed at 3: index 5 gives 3, index 4 falls in the removed range and gives -1,
 * index 2 stays 2.
 */
fun calcNewIndexOnItemRangeRemoved(index: Int, positionStart: Int, itemCount: Int): Int {
    var result = index
    if (itemCount != 0) {
        if (index >= positionStart) {
            result = if (index < positionStart + itemCount) -1 else index - itemCount
        }
    }
    return result
}

/**
 * e.g. one item moved from 2 to 5: index 2 becomes 5, index 4 becomes 3; from 5 to 2, index 3
 * becomes 4.
 */
fun calcNewIndexOnItemRangeMoved(index: Int, fromPosition: Int, toPosition: Int, itemCount: Int): Int {
    var result = index
    val positionDiff = toPosition - fromPosition
    if (itemCount != 0) {
        if (index in fromPosition..(fromPosition + itemCount - 1)) {
            result += positionDiff
        } else if (index in fromPosition..toPosition) {
            result -= itemCount
        } else if (toPosition <= index && index < fromPosition) {
            result += itemCount
        }
    }
    return result
}
