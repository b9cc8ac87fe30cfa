/*
 * List helpers that move one element while shifting the others, swap two elements, and remove the
 * first element matching a predicate.
 */
package com.selmetec.youla.utils.collection

import java.util.Collections

/**
 * Saves the item, shifts the items between the two positions one step toward from, then puts the
 * item at to; e.g. [a,b,c,d].move(0,2) gives [b,c,a,d].
 */
fun <T> MutableList<T>.move(from: Int, to: Int) {
    val tmp = this.get(from)
    if (from < to) {
        for (i in from until to) {
            this[i] = this[i + 1]
        }
    } else for (i in from downTo to + 1) {
        this[i] = this[i - 1]
    }
    this[to] = tmp
}

fun <T> MutableList<T>.swap(from: Int, to: Int) = Collections.swap(this, from, to)

/**
 * Stops after the first removal, so later matches stay.
 */
inline fun <T> MutableCollection<T>.removeFirstIf(filter: (T) -> Boolean) {
    val iterator = iterator()
    while (iterator.hasNext()) {
        if (filter(iterator.next())) {
            iterator.remove()
            return
        }
    }
}
