/*
 * Index-based list loops that avoid allocating an iterator, plus a call made only when a first
 * element exists.
 */
package com.selmetec.youla.base.utils.ktx

inline fun <T> List<T>.fastForEach(consumer: (T) -> Unit) {
    for (i in indices) {
        consumer(get(i))
    }
}

inline fun <T> List<T>.fastForEachIndexed(consumer: (T, Int) -> Unit) {
    for (i in indices) {
        consumer(get(i), i)
    }
}

inline fun <T> List<T>.hasFirst(predicate: (T) -> Unit) {
    if (isNotEmpty()) {
        predicate(first())
    }
}
