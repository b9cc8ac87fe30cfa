/*
 * Read-only view of a wrapped list followed by one extra tail element, built without copying; the
 * size is one more than the list's, and the last index returns the tail.
 */
package com.selmetec.youla.base.utils.collection

import kotlin.collections.AbstractList

class TailList<T>(
        private val list: List<T>,
        private val tail: T
) : AbstractList<T>() {
    override val size: Int
        get() = list.size + 1

    override fun get(index: Int): T {
        return if (index == list.size) {
            tail
        } else {
            list[index]
        }
    }
}
