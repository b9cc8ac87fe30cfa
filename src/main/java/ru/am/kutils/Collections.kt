/*
 * Small helpers for lists, queues and iterables. They cover removing by index range,
 * first-or-default and poll-or-default lookups, and deltas between neighbouring ints. Also here
 * are draining a queue, null-or-empty checks, index-keyed maps and an unchecked element-type cast.
 */
package ru.am.kutils

import android.text.TextUtils
import java.util.Queue
import kotlin.ranges.IntRange

fun Collection<CharSequence>.concat() = TextUtils.concat(*this.toTypedArray())

fun <T> MutableList<T>.removeRange(range: IntRange) {
    if (range.start >= this.size) {
        throw IndexOutOfBoundsException("fromIndex ${range.start} >= size ${this.size}")
    }
    if (range.last > this.size) {
        throw IndexOutOfBoundsException("toIndex ${range.last} > size ${this.size}")
    }
    // The counter i holds the original index, because it advances for every element, removed or
    // not; [a,b,c,d] with range 1..2 becomes [a,d].
    val iterator = this.iterator()
    var i = 0

    while (iterator.hasNext()) {
        iterator.next()
        if (range.contains(i++))
            iterator.remove()
    }
}

/**
 * Returns def for an empty list instead of throwing.
 */
fun <T> List<T>.firstOr(def: T) = if (this.isNotEmpty()) this[0] else def

fun <T> Queue<T>.pollOr(def: T) = if (this.isNotEmpty()) this.poll() else def

/**
 * Differences between each element and the element before it.
 */
fun Iterable<Int>.deltas() : Iterable<Int> {
    val list = mutableListOf<Int>()
    // The receiver is iterated twice, by firstOrNull and then by forEachIndexed.
    this.firstOrNull()?.let { first ->
        var prev = first
        forEachIndexed { index, it ->
            if (index > 0) {
                list.add(it - prev)
            }
            prev = it
        }
    }
    return list
}

fun <T> Collection<T>?.isNullOrEmpty(): Boolean = this == null || this.isEmpty()

inline fun <T, M : MutableMap<Int, in T>> Iterable<T>.associateIndexedTo(destination: M): M {
    forEachIndexed { index, element ->
        destination.put(index, element)
    }
    return destination
}

/**
 * Polls elements and passes them to [operation] until the queue yields null.
 */
inline fun <T> Queue<T>.consume(operation: (T) -> Unit) {
    var element: T? = this.poll()
    while (element != null) {
        operation.invoke(element)
        element = this.poll()
    }
}

/**
 * No element is checked here; a wrong element type fails only where an element is used as R.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R : T> Iterable<T>.downCast() : Iterable<R> =
        this as Iterable<R>
