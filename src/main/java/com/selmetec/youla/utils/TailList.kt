/*
 * Read-only list view that adds one extra item after a wrapped list without copying it; its size
 * is the list's size plus one.
 */
package com.selmetec.youla.utils

import kotlin.collections.AbstractList

class TailList<T>(list: List<T>, private val tail: T) : AbstractList<T>() {

    private val list: List<T> = list

    override fun get(index: Int): T {
        return if (index == list.size) {
            tail
        } else {
            list[index]
        }
    }

    override val size: Int
        get() = list.size + 1
}
