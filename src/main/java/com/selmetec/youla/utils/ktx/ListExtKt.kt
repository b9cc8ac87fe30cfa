/*
 * Passes the first element to the callback; an empty list skips it.
 */
package com.selmetec.youla.utils.ktx

inline fun <T> List<T>.hasFirst(predicate: (first: T) -> Unit) {
    if (isEmpty()) return
    predicate(this.first())
}
