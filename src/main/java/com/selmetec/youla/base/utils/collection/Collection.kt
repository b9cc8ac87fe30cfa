/*
 * Extension helpers for mutable lists that append mapped items, optionally inserting a separator
 * item before every item after the first, move or swap elements in place, and remove only the
 * first element matching a filter.
 */
package com.selmetec.youla.base.utils.collection

import java.util.Collections

fun <T, V> MutableList<T>.addAllMapping(other: Iterable<V>, mapping: (V) -> T) {
    for (item in other) {
        this += mapping(item)
    }
}

fun <T, V, S : T> MutableList<T>.addAllMapping(
        other: Iterable<V>,
        topSpaceItemFun: () -> S,
        mapping: (V) -> T
) {
    for ((index, item) in other.withIndex()) {
        if (index > 0) this += topSpaceItemFun()
        this += mapping(item)
    }
}

fun <T> MutableList<T>.move(from: Int, to: Int) {
    val buf = this[from]
    // Shifts each item between the two positions one step toward from, then puts the saved item at
    // to; e.g. move(0, 2) on [a, b, c, d] gives [b, c, a, d].
    if (from < to) for (i in from until to) this[i] = this[i + 1]
    else for (i in from downTo to + 1) this[i] = this[i - 1]
    this[to] = buf
}

fun <T> MutableList<T>.swap(from: Int, to: Int) {
    Collections.swap(this, from, to)
}

inline fun <T> MutableCollection<T>.removeFirstIf(filter: (T) -> Boolean) {
    with(iterator()) {
        while (hasNext()) {
            if (filter(next())) {
                remove()
                break
            }
        }
    }
}
